// Stand-in for androidx.security.crypto.MasterKey (served only from Google's Maven): a 256-bit AES
// key for EncryptedSharedPreferences. On a device the key lives in the Android Keystore; this
// stand-in generates it once and keeps it in the app's private preferences file
// "androidx_security_crypto_master_key", so values stay readable across runs of the app.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class MasterKey {
    private final SecretKey key;

    private MasterKey(SecretKey key) {
        this.key = key;
    }

    SecretKey getKey() {
        return key;
    }

    public enum KeyScheme {
        AES256_GCM
    }

    public static final class Builder {
        private final Context context;
        private KeyScheme keyScheme;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        public MasterKey build() throws GeneralSecurityException, IOException {
            if (keyScheme != KeyScheme.AES256_GCM) {
                throw new GeneralSecurityException("Unsupported key scheme " + keyScheme);
            }
            SharedPreferences store = context.getSharedPreferences("androidx_security_crypto_master_key", Context.MODE_PRIVATE);
            String encoded = store.getString("master_key", null);
            if (encoded == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                encoded = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
                if (!store.edit().putString("master_key", encoded).commit()) {
                    throw new IOException("Unable to store the master key");
                }
            }
            return new MasterKey(new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES"));
        }
    }
}
