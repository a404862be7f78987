/*
 * Encrypts and decrypts whole byte arrays with AES in ECB mode with PKCS5 padding, using a fresh
 * Cipher per call.
 */
package ru.zenbetor.sdk.network;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// AES with the key that the SDK and its server share.
public class Codec {
    private static final SecretKeySpec KEY = new SecretKeySpec("zb7K!q2w9Rt$e4Lm".getBytes(), "AES");

    public byte[] encrypt(byte[] data) {
        return crypt(Cipher.ENCRYPT_MODE, data);
    }

    public byte[] decrypt(byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, data);
    }

    private static byte[] crypt(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            // Output is padded to whole 16-byte blocks, so 16 input bytes encrypt to 32.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // A wrong key or corrupt input to decrypt ends up here, as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
