/*
 * Generates DES keys and encrypts or decrypts strings with DES, carrying the ciphertext as Base64
 * text. Keys are exchanged as hex strings through the two converters. The cipher methods, however,
 * feed the secret string's own bytes into DESKeySpec, not hex-decoded bytes.
 */
package com.elneno.online.util.SystemUtil;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtil {

    // 生成DES密钥  
    public static String getKey() {
        try {
            // 获得一个DES算法KeyGenerator对象实例  
            KeyGenerator keyGen = KeyGenerator.getInstance("DES");
            // 初始化此密钥发生器，使其具有确定的密钥大小  
            keyGen.init(56);
            // 随机生成一个密钥  
            SecretKey secretkey = keyGen.generateKey();
            // A DES key encodes to 8 bytes, which become a 16-character uppercase hex string.
            return parseByte2HexStr(secretkey.getEncoded());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this error text is returned in place of a key, and callers can only tell
            // it apart by its content.
            return "密钥生成错误.";
        }
    }

    /**
     * 将二进制转换成16进制
     *
     * @param buf
     * @return
     */
    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF keeps negative bytes positive, so byte -1 gives "ff" rather than a
            // sign-extended value.
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                // Pads single digits, so byte 10 becomes "0A" and every byte takes exactly two
                // characters.
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 将16进制转换为二进制
     *
     * @param hexStr
     * @return
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        // Empty input gives null rather than an empty array.
        if (hexStr.length() < 1) {
            return null;
        }
        // An odd-length string drops its last character, so "0AF" decodes to just {10}.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring((i * 2), (i * 2 + 1)), 16);
            int low = Integer.parseInt(hexStr.substring((i * 2 + 1), (i * 2 + 2)), 16);
            // For example "FF" gives 15*16+15 = 255, which casts to byte -1.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }


    /**
     * DES字符串加密
     *
     * @param str    加密字符串
     * @param secret 加密密钥
     * @return 加密后的字符串
     */
    public static String encryptor(String str, String secret) {
        try {
            // DESKeySpec takes the first 8 bytes of the secret in the platform charset and throws
            // if there are fewer; that error is caught and "" is returned.
            DESKeySpec spec = new DESKeySpec(secret.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(spec);
            // Plain "DES" leaves the mode and padding to the provider's defaults.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return Base64.encode(cipher.doFinal(str.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * DES字符串解密
     *
     * @param str    密文
     * @param secret 解密密钥
     * @return 解密后的字符串
     */
    public static String decryptor(String str, String secret) {
        try {
            DESKeySpec spec = new DESKeySpec(secret.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] buff = cipher.doFinal(Base64.decode(str));
            // The result is also "" on any error, so it cannot be told apart from an empty
            // plaintext.
            return new String(buff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void main(String[] args) {
        String secret = getKey();
        // The 16-character hex key is used as text, so only its first 8 ASCII characters become
        // key bytes.
        String str = encryptor("", secret);
        System.out.println(str);
        System.out.println(decryptor(str, secret));
    }

}
