package ru.zenbetor.sdk.keyhash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ru.zenbetor.baselib.model.utils.Logger;

public class KeyHashUtil {

    /**
     * Calculates the Base64-encoded SHA key hash of the package 'com.jueganimals.world'.
     * @param context   Used for querying package manager.

     * @return - The key hash of the last signature, null if there are none,
     *           or "-1", "-2", "-3" on errors
     */
    public static String getKeyHash(Context context) {
        String keyHash = null;

        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(
                    "com.jueganimals.world",
                    PackageManager.GET_SIGNATURES).signatures;
            // Each pass overwrites keyHash, so only the last signature's hash is returned; an
            // empty array leaves null.
            for (Signature signature : signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());

                // SHA-1 gives 20 bytes, encoded as 28 Base64 characters; DEFAULT also appends a
                // trailing newline.
                keyHash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
                Logger.log("KeyHashUtil",
                        "com.jueganimals.world key hash is " + keyHash);
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            keyHash = "-1";
        }
        catch (NoSuchAlgorithmException e) {
            keyHash = "-2";
        }
        catch (Throwable e) {
            keyHash = "-3";
        }

        return keyHash;
    }
}
