/*
 * Decrypts byte arrays with AES in ECB mode with PKCS5 padding. getInstance lazily builds one
 * shared instance from a 16-byte key array, and callers such as FileStorage fetch it and call
 * decrypt.
 */
package generalUtils.core;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static AesCipher instance;
    private Cipher cipher;
    private SecretKeySpec keySpec;

    public static AesCipher getInstance() throws Exception {
        if (instance == null) {
            // placeholder for the 16-byte AES key
            byte[] key = new byte[16];
            instance = new AesCipher(key);
        }
        return instance;
    }

    public AesCipher(byte[] key) throws Exception {
        // A null key is derived instead: an MD5 digest is always 16 bytes, the length AES-128
        // needs.
        if (key == null) {
            byte[] myKey = "".getBytes("UTF-8");
            MessageDigest sha = MessageDigest.getInstance("MD5");
            myKey = sha.digest(myKey);
            keySpec = new SecretKeySpec(myKey, "AES");
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } else {
            keySpec = new SecretKeySpec(key, "AES");
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        }
    }

    public AesCipher() throws Exception {
        byte[] myKey = "".getBytes("UTF-8");
        MessageDigest sha = MessageDigest.getInstance("MD5");
        myKey = sha.digest(myKey);
        keySpec = new SecretKeySpec(myKey, "AES");

        keySpec = new SecretKeySpec(new byte[16], "AES");
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    }

    public byte[] decrypt(byte[] cryptoText) throws Exception {
        // Null input returns null without touching the cipher; otherwise init runs before each
        // doFinal so every call starts fresh, and input of the wrong length or padding makes
        // doFinal throw.
        if (cryptoText == null) {
            return null;
        } else {
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return cipher.doFinal(cryptoText);
        }
    }
}
