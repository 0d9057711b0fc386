/*
 * Sets up hybrid encryption for messages exchanged with the server. Each instance makes one random
 * 256-bit AES key and a 16-byte IV, and RSA-encrypts them together with the public key from a
 * bundled certificate. It uses the same key and IV for AES-CBC on outgoing text (getEncryptedMsg)
 * and incoming text (getDecryptedMsg). generateRsaKeys, testEncryptedSessionKey and
 * testDecryptedMsg repeat the round trip locally, with a generated RSA pair in place of the
 * certificate. Failures are printed and turned into null, "" or an unset field rather than thrown.
 */
package com.bralavo.wbekyc.cryptoModule;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HybridEncryption {
    /**
     * Asset name of the certificate whose public key encrypts the session key.
     */
    private final String RSA_PUBLIC_KEY_FILE = "wb_pds.cer";
    /**
     * The key and IV are fixed for the instance's lifetime and used by every encryption and
     * decryption, so a new session key needs a new instance.
     */
    private SecretKey secretKey;
    private byte[] IV;
    SecureRandom random;
    /**
     * Set only by generateRsaKeys and null until then; both test methods depend on them.
     */
    PrivateKey testPrivateKey;
    PublicKey testPublicKey;
    private PublicKey pubKey;
    public HybridEncryption(Context context){
        try {
            // An IOException or CertificateException here skips the rest of the block, leaving
            // pubKey, IV and secretKey null.
            InputStream is = context.getAssets().open(RSA_PUBLIC_KEY_FILE);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate caCert = (X509Certificate )cf.
                    generateCertificate(is);
            is.close();
            pubKey = caCert.getPublicKey();
            // The IV is made before the AES key, so a NoSuchAlgorithmException from KeyGenerator
            // leaves IV set but secretKey null.
            IV = new byte[16];
            random = new SecureRandom();
            random.nextBytes(IV);
            StringBuffer ivHex = new StringBuffer();
            for(byte ivByte : IV){
                // Each byte becomes two uppercase hex digits, so the 16-byte IV logs as 32
                // characters.
                ivHex.append(String.format("%02X", ivByte));
            }
            Log.e("[HybridEncryption] IV",ivHex.toString());
            //AES symmetric key
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            // 256 bits gives a 32-byte key, the length the fixed split in testDecryptedMsg
            // expects.
            keyGen.init(256);
            secretKey = keyGen.generateKey();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    //rsa encrypted session key
    public String getEncryptedSessionKey(){
        try {
            Cipher rsaCipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            rsaCipher.init(Cipher.ENCRYPT_MODE, pubKey);

            byte[] keyBytes = secretKey.getEncoded();
            byte[] separator = "-".getBytes();
            // Packs 32 key bytes, one "-" byte and 16 IV bytes into 49 bytes; PKCS#1 v1.5 padding
            // needs at least 11 more, so the certificate's RSA modulus must be at least 60 bytes.
            ByteBuffer buffer = ByteBuffer.wrap(new byte[keyBytes.length + separator.length + IV.length]);
            buffer.put(keyBytes);
            buffer.put(separator);
            buffer.put(IV);
            byte[] sessionKey = buffer.array();
            // clear() only resets position and limit; sessionKey shares the buffer's array and
            // keeps its contents.
            buffer.clear();
            // A byte array's toString gives its type and hash code, not its contents.
            Log.e("[Hybrid]",sessionKey.toString());
            byte[] rsaEncryptedSessionKey = rsaCipher.doFinal(sessionKey);
            // NO_WRAP yields single-line Base64 with no line breaks.
            String stringOfBytes = Base64.encodeToString(rsaEncryptedSessionKey, Base64.NO_WRAP);
            return stringOfBytes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    //aes encrypted rsp string
    public String getEncryptedMsg(String encryptMsg){
        // Returned only when padding or block-size errors occur.
        String encryptedMessageBase64Encoded = "";
        try {

            // getBytes() uses the platform default charset, which is UTF-8 on Android and matches
            // getDecryptedMsg's decoding. PKCS7 pads to 16-byte blocks, so a 20-byte message
            // becomes 32 ciphertext bytes and 44 Base64 characters.
            byte[] encryptedMessageBytes = getEncryptCipher().doFinal(encryptMsg.getBytes());
            return Base64.encodeToString(encryptedMessageBytes, Base64.NO_WRAP);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return encryptedMessageBase64Encoded;
    }


    /**
     * Builds a new cipher on each call, so every message starts a new CBC chain from the
     * instance's IV. Returns null if algorithm or key setup throws.
     */
    public Cipher getEncryptCipher (){
        Cipher encryptionCipher = null;
        try {
            encryptionCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            String keyCipher = "AES";
            IvParameterSpec ivSpec = new IvParameterSpec(IV);
            Key key = new SecretKeySpec(secretKey.getEncoded(), keyCipher);
            encryptionCipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return encryptionCipher;
    }

    public String getDecryptedMsg(String encryptedRsp){
        try {


            Cipher decryptionCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            String keyCipher = "AES";
            IvParameterSpec ivSpec = new IvParameterSpec(IV);
            Key key = new SecretKeySpec(secretKey.getEncoded(), keyCipher);
            decryptionCipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            // DEFAULT decoding accepts input with or without line breaks, so text encoded with
            // either NO_WRAP or DEFAULT decodes.
            byte[] decryptedMessageBytes = decryptionCipher.doFinal(Base64.decode(encryptedRsp,Base64.DEFAULT));
            String decryptedMessage = new String(decryptedMessageBytes, StandardCharsets.UTF_8);
            return decryptedMessage;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        // null, unlike any decrypted text, tells the caller that decryption failed.
        return null;
    }

    /**
     * Makes a 1024-bit pair, then encodes each key to Base64 and rebuilds it through X.509 and
     * PKCS#8 key specs before storing it, so the stored keys come from the same encoded forms a
     * key passed around as text would have. The public key is printed.
     */
    public void generateRsaKeys(){
        try{
            KeyPairGenerator KPG = KeyPairGenerator.getInstance("RSA");
            KPG.initialize(1024 );
            KeyPair KP = KPG.genKeyPair();

            String privateKeyBase64 = Base64.encodeToString(KP.getPrivate().getEncoded(),Base64.DEFAULT);
            String publicKeyBase64 = Base64.encodeToString(KP.getPublic().getEncoded(),Base64.DEFAULT);
            X509EncodedKeySpec X509publicKey = new X509EncodedKeySpec(Base64.decode( publicKeyBase64,Base64.DEFAULT));

            KeyFactory kf = KeyFactory.getInstance("RSA");
            testPublicKey=kf.generatePublic(X509publicKey);

            PKCS8EncodedKeySpec PKCS8privateKey = new PKCS8EncodedKeySpec(Base64.decode( privateKeyBase64,Base64.DEFAULT));

            testPrivateKey=kf.generatePrivate(PKCS8privateKey);
            System.out.println("rsa key pair generated\n");
            System.out.println("publicKey\n"+publicKeyBase64+"\n\n");

        }catch(NoSuchAlgorithmException | InvalidKeySpecException e){
            e.printStackTrace();
        }
    }

    public String testDecryptedMsg(String encryptedRsp, String encryptedSession) {
        try {
            Cipher rsaCipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            // Needs generateRsaKeys first; before that testPrivateKey is null and init throws.
            rsaCipher.init(Cipher.DECRYPT_MODE, testPrivateKey);
            byte[] rsaDecryptedSessionKey = rsaCipher.doFinal( Base64.decode(encryptedSession,Base64.DEFAULT));
            // session key layout: 32 key bytes, "-" separator, then the IV
            byte[] keyBytes = Arrays.copyOfRange(rsaDecryptedSessionKey, 0, 32);
            // The split uses fixed offsets, not the separator: byte 32 is skipped, and for a
            // 49-byte block the IV is bytes 33 to 48, 16 bytes.
            byte[] ivBytes = Arrays.copyOfRange(rsaDecryptedSessionKey, 33, rsaDecryptedSessionKey.length);
            SecretKey key = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");

            Cipher decryptionCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            String keyCipher = "AES";
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            decryptionCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getEncoded(), keyCipher), ivSpec);
            byte[] decryptedMessageBytes = decryptionCipher.doFinal(Base64.decode(encryptedRsp,Base64.DEFAULT));
            String decryptedMessage = new String(decryptedMessageBytes, StandardCharsets.UTF_8);
            return decryptedMessage;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        // Returns "" on failure, unlike getDecryptedMsg, which returns null.
        return "";
    }

    /**
     * Same packing as getEncryptedSessionKey but with the generated public key. A 1024-bit key
     * gives 128 ciphertext bytes, or 172 Base64 characters, and DEFAULT wraps these at 76
     * characters per line, which testDecryptedMsg's decoder accepts.
     */
    public String testEncryptedSessionKey(){
        try {
            Cipher rsaCipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            rsaCipher.init(Cipher.ENCRYPT_MODE, testPublicKey);

            byte[] keyBytes = secretKey.getEncoded();
            byte[] separator = "-".getBytes();
            ByteBuffer buffer = ByteBuffer.wrap(new byte[keyBytes.length + separator.length + IV.length]);
            buffer.put(keyBytes);
            buffer.put(separator);
            buffer.put(IV);
            byte[] sessionKey = buffer.array();
            buffer.clear();
            byte[] rsaEncryptedSessionKey = rsaCipher.doFinal(sessionKey);
            String stringOfBytes = Base64.encodeToString(rsaEncryptedSessionKey, Base64.DEFAULT);
            return stringOfBytes;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

}
