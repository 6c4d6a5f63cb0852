package app.widget;

import android.database.Cursor;
import android.widget.Button;

import app.callbacks.ApiFormScreenSecond;
import app.clientsearch.DashboardFragment;

import lorvabex.broker.activity.BrokerActivity;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

import z6.i0_2;
import z6.k0_2;

/**
 * Each interface method picks its body from variant; in b, 5 parses AES-GCM keys, 7 parses
 * XChaCha20-Poly1305 keys, and everything else parses HMAC keys.
 */
public final class KeyHandler implements CardListAdapter.Handler, n.a_2, s3.u_2.a_2, u6.b_2.a_2, x4.e, androidx.activity.result.ActivityResultCallback, cd.a_2.c_2 {
   // Selects which of the merged callback bodies runs
   public final int variant;

   public KeyHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.variant) {
         case 2: {
            Throwable error = (Throwable) value;
            i3.c_2 encoding = s3.u_2.s;
            // Variant 2 never returns. It rethrows the incoming throwable as the cause of a
            // database open timeout.
            throw new t3.a_2("Timed out while trying to open db.", error);
         }
         default:
            // Advances the cursor on every call and returns false once it is past the last row.
            return ((Cursor) value).moveToNext();
      }
   }

   @Override
   public final a7.n_2 b(u6.u_2 input) throws GeneralSecurityException {
      b2.a_2 access = b2.a_2.y;
      switch (this.variant) {
         case 5: {
            u6.s_2 serialization = (u6.s_2) input;
            u6.m_2 parser = o6.n_2.a;
            // A wrong type URL escapes as IllegalArgumentException because it is checked before
            // the try block.
            if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
               StringBuilder message = new StringBuilder();
               message.append("Wrong type URL in call to ");
               message.append("AesGcmParameters.parseParameters");
               throw new IllegalArgumentException(message.toString());
            }

            try {
               z6.l_2 key = z6.l_2.K(serialization.c, a7.p_2.a());
               if (key.I() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }

               o6.m_2.a_2 paramsBuilder = new o6.m_2.a_2();
               int keySize = key.H().size();
               // Only 16, 24 and 32 byte AES keys are accepted; other lengths fail with
               // InvalidAlgorithmParameterException.
               if (keySize != 16 && keySize != 24 && keySize != 32) {
                  throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
               }

               paramsBuilder.a = keySize;
               // IV size is fixed at 12 bytes and tag size at 16, unlike the EAX parser, which
               // reads the IV size from the key.
               paramsBuilder.b = 12;
               paramsBuilder.c = 16;
               i0_2 prefixType = serialization.e;
               int ordinal = prefixType.ordinal();
               o6.m_2.b_2 variantType;
               // Prefix ordinal mapping: 1 to b, 2 and 4 both to c, 3 to d. Any other ordinal
               // throws with the type's name.
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        variantType = o6.m_2.b_2.d;
                     } else {
                        if (ordinal != 4) {
                           StringBuilder message = new StringBuilder();
                           message.append("Unable to parse OutputPrefixType: ");
                           message.append(prefixType.a());
                           throw new GeneralSecurityException(message.toString());
                        }

                        variantType = o6.m_2.b_2.c;
                     }
                  } else {
                     variantType = o6.m_2.b_2.c;
                  }
               } else {
                  variantType = o6.m_2.b_2.b;
               }

               paramsBuilder.d = variantType;
               o6.m_2 params = paramsBuilder.a();
               o6.k_2.a_2 keyBuilder = new o6.k_2.a_2();
               keyBuilder.a = params;
               keyBuilder.b = f.w_2.b(key.H().q(), access);
               keyBuilder.c = serialization.f;
               return keyBuilder.a();
            } catch (a7.a0_2 e) {
               throw new GeneralSecurityException("Parsing AesGcmKey failed");
            }
         }
         case 7: {
            u6.s_2 serialization = (u6.s_2) input;
            u6.m_2 parser = o6.c0_2.a;
            if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
               StringBuilder message = new StringBuilder();
               message.append("Wrong type URL in call to ");
               message.append("XChaCha20Poly1305Parameters.parseParameters");
               throw new IllegalArgumentException(message.toString());
            }

            try {
               // No size check is made here; the version and the prefix type are the only gates
               // before the key is built.
               k0_2 key = k0_2.K(serialization.c, a7.p_2.a());
               if (key.I() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }

               i0_2 prefixType = serialization.e;
               int ordinal = prefixType.ordinal();
               o6.b0.a_2 variantType;
               // Same ordinal mapping as the AES branch: 1 to b, 2 and 4 to c, 3 to d, others
               // rejected.
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        variantType = o6.b0.a_2.d;
                     } else {
                        if (ordinal != 4) {
                           StringBuilder message = new StringBuilder();
                           message.append("Unable to parse OutputPrefixType: ");
                           message.append(prefixType.a());
                           throw new GeneralSecurityException(message.toString());
                        }

                        variantType = o6.b0.a_2.c;
                     }
                  } else {
                     variantType = o6.b0.a_2.c;
                  }
               } else {
                  variantType = o6.b0.a_2.b;
               }

               return o6.z.q(variantType, f.w_2.b(key.H().q(), access), serialization.f);
            } catch (a7.a0_2 e) {
               throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
         }
         default: {
            u6.s_2 serialization = (u6.s_2) input;
            u6.m_2 parser = v6.j_2.a;
            if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
               StringBuilder message = new StringBuilder();
               message.append("Wrong type URL in call to ");
               message.append("HmacProtoSerialization.parseKey");
               throw new IllegalArgumentException(message.toString());
            }

            try {
               z6.v_2 key = z6.v_2.N(serialization.c, a7.p_2.a());
               if (key.L() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }

               v6.i_2.a_2 paramsBuilder = new v6.i_2.a_2();
               // The key size comes from the stored key bytes, and the tag size comes from the
               // key's parameters.
               paramsBuilder.a = key.J().size();
               paramsBuilder.b = key.K().J();
               paramsBuilder.c = v6.j_2.a(key.K().I());
               // Hash type and prefix type are translated by helpers. Any IllegalArgumentException
               // they raise is caught below and reported as a parse failure.
               paramsBuilder.d = v6.j_2.b(serialization.e);
               v6.i_2 params = paramsBuilder.a();
               v6.g_2.a_2 keyBuilder = new v6.g_2.a_2();
               keyBuilder.a = params;
               keyBuilder.b = f.w_2.b(key.J().q(), access);
               keyBuilder.c = serialization.f;
               return keyBuilder.a();
            } catch (a7.a0_2 | IllegalArgumentException e) {
               throw new GeneralSecurityException("Parsing HmacKey failed");
            }
         }
      }
   }

   @Override
   public final void onActivityResult(Object result) {
      Map map = (Map) result;
      int flags = DashboardFragment.DEFAULT_FLAGS;
      map.containsValue(Boolean.TRUE);
   }

   @Override
   public final void notifyListener(CardListAdapter.Listener listener, CardListAdapter adapter, boolean reverse) {
      // This handler only signals exit; the adapter and the reverse flag are not passed on.
      listener.onExit();
   }

   @Override
   public final void h(Exception error) {
      int flags = BrokerActivity.DEFAULT_FLAGS;
   }

   @Override
   public final void i(Button button) {
      int flags = ApiFormScreenSecond.DEFAULT_FLAGS;
      button.getId();
   }
}
