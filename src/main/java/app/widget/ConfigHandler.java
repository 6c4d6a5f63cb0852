package app.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import app.mandate.AdditionalSipNseFragment;
import app.peltaren.CasListFragment;
import app.clientsearch.BrokerHomeFragment;
import app.resources.ResourceIds;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

import z6.i0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each interface method picks its body from variant; the same instance answers whichever callback
 * it is registered for.
 */
public final class ConfigHandler implements CardListAdapter.Handler, TextInputLayout.e, u6.b_2.a_2, u6.p_2.a_2, z7.f_2.a_2, androidx.activity.result.ActivityResultCallback, cd.a_2.c_2 {
   // Selects which of the merged callback bodies runs
   public final int variant;

   public ConfigHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public final a7.n_2 b(u6.u_2 input) throws GeneralSecurityException {
      b2.a_2 access = b2.a_2.y;
      switch (this.variant) {
         case 2: {
            u6.s_2 serialization = (u6.s_2) input;
            u6.m_2 parser = o6.j_2.a;
            // A wrong type URL escapes as IllegalArgumentException, not GeneralSecurityException,
            // because it is checked before the try block.
            if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
               StringBuilder message = new StringBuilder();
               message.append("Wrong type URL in call to ");
               message.append("AesEaxParameters.parseParameters");
               throw new IllegalArgumentException(message.toString());
            }

            try {
               z6.i_2 key = z6.i_2.M(serialization.c, a7.p_2.a());
               // Rejects any serialized key whose version field is not zero before its sizes are
               // examined.
               if (key.K() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }

               o6.i_2.a_2 paramsBuilder = new o6.i_2.a_2();
               int keySize = key.I().size();
               // Only 16, 24 and 32 byte AES keys pass. A 20-byte key fails here with
               // InvalidAlgorithmParameterException.
               if (keySize != 16 && keySize != 24 && keySize != 32) {
                  throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
               }

               paramsBuilder.a = keySize;
               int ivSize = key.J().H();
               // The IV size is read from the stored key, but only 12 or 16 bytes are allowed.
               if (ivSize != 12 && ivSize != 16) {
                  throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
               }

               paramsBuilder.b = ivSize;
               // Tag size is always 16 bytes; it is not read from the serialized key.
               paramsBuilder.c = 16;
               i0_2 prefixType = serialization.e;
               int ordinal = prefixType.ordinal();
               o6.i_2.b_2 variantType;
               // Maps prefix ordinals: 1 to b, 2 and 4 both to c, 3 to d. Ordinal 0 or anything
               // above 4 is rejected with its name in the message.
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        variantType = o6.i_2.b_2.d;
                     } else {
                        if (ordinal != 4) {
                           StringBuilder message = new StringBuilder();
                           message.append("Unable to parse OutputPrefixType: ");
                           message.append(prefixType.a());
                           throw new GeneralSecurityException(message.toString());
                        }

                        variantType = o6.i_2.b_2.c;
                     }
                  } else {
                     variantType = o6.i_2.b_2.c;
                  }
               } else {
                  variantType = o6.i_2.b_2.b;
               }

               paramsBuilder.d = variantType;
               o6.i_2 params = paramsBuilder.a();
               o6.g_2.a_2 keyBuilder = new o6.g_2.a_2();
               keyBuilder.a = params;
               keyBuilder.b = f.w_2.b(key.I().q(), access);
               keyBuilder.c = serialization.f;
               return keyBuilder.a();
            } catch (a7.a0_2 e) {
               throw new GeneralSecurityException("Parsing AesEaxcKey failed");
            }
         }
         default: {
            u6.s_2 serialization = (u6.s_2) input;
            u6.m_2 parser = o6.v_2.a;
            if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
               StringBuilder message = new StringBuilder();
               message.append("Wrong type URL in call to ");
               message.append("ChaCha20Poly1305Parameters.parseParameters");
               throw new IllegalArgumentException(message.toString());
            }

            try {
               // Unlike the AES branch, no key size or IV size is checked here; only the version
               // and prefix type gate the result.
               z6.r_2 key = z6.r_2.K(serialization.c, a7.p_2.a());
               if (key.I() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }

               i0_2 prefixType = serialization.e;
               int ordinal = prefixType.ordinal();
               o6.u_2.a_2 variantType;
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        variantType = o6.u_2.a_2.d;
                     } else {
                        if (ordinal != 4) {
                           StringBuilder message = new StringBuilder();
                           message.append("Unable to parse OutputPrefixType: ");
                           message.append(prefixType.a());
                           throw new GeneralSecurityException(message.toString());
                        }

                        variantType = o6.u_2.a_2.c;
                     }
                  } else {
                     variantType = o6.u_2.a_2.c;
                  }
               } else {
                  variantType = o6.u_2.a_2.b;
               }

               // Built with a single factory call from variant, key bytes and serialization.f
               // instead of a parameters builder.
               return o6.s_2.q(variantType, f.w_2.b(key.H().q(), access), serialization.f);
            } catch (a7.a0_2 e) {
               throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
            }
         }
      }
   }

   @Override
   public final Object c(a7.n_2 key) throws GeneralSecurityException {
      v6.g_2 hmacKey = (v6.g_2) key;
      return new w6.b_2();
   }

   @Override
   public final void onActivityResult(Object result) {
      Map map = (Map) result;
      int flags = BrokerHomeFragment.DEFAULT_FLAGS;
      map.containsValue(Boolean.TRUE);
   }

   @Override
   public final void i(Button button) {
      int value;
      switch (this.variant) {
         case 9:
            value = AdditionalSipNseFragment.DEFAULT_INDEX;
            button.getId();
            return;
         case 10:
            value = CasListFragment.DEFAULT_STEP;
            Intrinsics.checkNotNullParameter(button, "view");
            button.getId();
            return;
         default:
            value = ResourceIds.DEFAULT_ID;
            button.getId();
            return;
      }
   }

   @Override
   public final void notifyListener(CardListAdapter.Listener listener, CardListAdapter adapter, boolean reverse) {
      listener.onFinish(adapter);
   }

   @Override
   public final String g(Context context) {
      // If there is no ApplicationInfo, an empty string is returned instead of a version number.
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      String result = "";
      if (applicationInfo != null) {
         int minSdk = applicationInfo.minSdkVersion;
         // minSdkVersion as decimal text, for example 21 becomes "21".
         result = String.valueOf(minSdk);
      }

      return result;
   }
}
