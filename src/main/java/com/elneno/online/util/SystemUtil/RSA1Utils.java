package com.elneno.online.util.SystemUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key; text as Base64. The key is a setting: the system property
 * {@link #PUBLIC_KEY_PROPERTY} replaces the built-in one, which the server stand-in's private key matches.
 */
public class RSA1Utils {
    public static final String PUBLIC_KEY_PROPERTY = "elneno.rsa1.publicKey";
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvHRUHU+MhTibY6TovGOrehgrHBawYcb0Wd0c4JBpqvBSOlzrF//XFIG7yuOjho5ZiweUxPLxsW4Rr7pmt2S18j48UJ2rga7OIEae9g+M6vb2z2Dn+295eo76NfnPg2/Hbl+D+Xz9pxGXepVCguFgOjdNsuV7BtCqV04rxPaB5NQIDAQAB";

    /** Encrypts text for the server, which reads it with its private key; "" if it fails. */
    public static String encryptByPublicKey(String text) {
        try {
            return Base64.encode(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Decrypts text the server encrypted with its private key; "" if it fails. */
    public static String decryptByPublicKey(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.decode(System.getProperty(PUBLIC_KEY_PROPERTY, PUBLIC_KEY))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher;
    }
}
