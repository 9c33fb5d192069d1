/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding. encrypt turns ciphertext
 * bytes into uppercase hex through toHexString, and decrypt parses that hex back through
 * hexToBytes. Both take the key from the key string's bytes and use the same IV. Null input, or
 * any exception, gives null.
 */
package com.lj250.bt.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    public static final String cipherTransformation = "DES/CBC/PKCS5Padding";

    // 将数据转换成十六进制
    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        // Each byte is masked to 0..255 and written as two digits. For example, byte -1 gives "ff"
        // and byte 5 gives "5", which is padded to "05". A null array yields an empty string.
        for (int i = 0; b != null && i < b.length; i++) {
            String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() < 2)
                sb.append(0);
            sb.append(plainText);
        }
        return sb.toString().toUpperCase();
    }

    public static String decrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        try {
            // DESKeySpec uses the first 8 bytes of the key string. A shorter or null key throws,
            // and the catch below turns that into a null result.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = skf.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            return new String(cipher.doFinal(hexToBytes(value.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String key, String value) {
        if (value == null) {
            return null;
        }

        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = skf.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            return toHexString(cipher.doFinal(value.getBytes()));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads pairs of ASCII hex characters, so "0AFF" becomes {10, -1}. Odd-length input throws
     * IllegalArgumentException, which decrypt catches and turns into null.
     */
    private static byte[] hexToBytes(byte[] b) {
        if ((b.length % 2) != 0)
            throw new IllegalArgumentException();
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }
}
