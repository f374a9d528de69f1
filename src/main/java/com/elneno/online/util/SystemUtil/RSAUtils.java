/*
 * Encrypts with the app's private key and decrypts with the matching public key. Both keys are
 * read through key(), which creates a 2048-bit pair and stores it in SPUtils settings when the
 * requested entry is missing. The keys are stored as Base64, PKCS#8 for the private key and X.509
 * for the public key.
 */
package com.elneno.online.util.SystemUtil;

import com.blankj.utilcode.util.SPUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the app's own key pair, made on first use and kept in the settings; text as Base64.
 */
public class RSAUtils {
    private static final String PRIVATE_KEY = "rsa_private_key";
    private static final String PUBLIC_KEY = "rsa_public_key";

    /** Encrypts text with the private key. */
    public static String encryptByPrivateKey(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key(PRIVATE_KEY)))));
        // With PKCS#1 padding and a 2048-bit key, one doFinal takes at most 245 bytes, so longer
        // UTF-8 text makes this throw.
        return Base64.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Decrypts text made by encryptByPrivateKey. */
    public static String decryptByPublicKey(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(key(PUBLIC_KEY)))));
        return new String(cipher.doFinal(Base64.decode(text)), StandardCharsets.UTF_8);
    }

    private static synchronized String key(String name) throws Exception {
        SPUtils sp = SPUtils.getInstance();
        // When the requested entry is empty, a new pair overwrites both entries, so they stay a
        // matching pair. synchronized stops two threads from making different pairs at once.
        if (sp.getString(name, "").isEmpty()) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            sp.put(PRIVATE_KEY, Base64.encode(pair.getPrivate().getEncoded()), true);
            sp.put(PUBLIC_KEY, Base64.encode(pair.getPublic().getEncoded()), true);
        }
        return sp.getString(name);
    }
}
