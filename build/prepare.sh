#!/usr/bin/env bash
# Prepares the build (pom.xml runs it in generate-sources): unpacks the AARs (classes into the class
# path, res/ for aapt), makes R with Debian's aapt, links the sources that compile (src/main/java less
# the files listed in build/excluded.txt), and makes the stub server's certificate and hosts file.
# Usage: prepare.sh BUILD_DIR EXCLUDED_LIST STORE_PASSWORD
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1 excluded=$2 pass=$3
mkdir -p "$out/aar" "$out/aar-classes" "$out/aar-test-classes" "$out/generated-sources/r" \
  "$out/test-config/com/android/tools" "$out/stub"

# 1. AARs: Maven puts none on a class path, so their classes go into the class directories. Each
#    build starts from them alone, so that no class of a file now left out stays behind.
pkgs=() resargs=()
for f in "$out"/aars/*.aar; do
  name=$(basename "$f" .aar) d="$out/aar/$(basename "$f" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$f")
    # aapt v1 (framework of API 29) rejects <id name=".."/> (lifecycle, savedstate): the same id as an item
    [ -d "$d/res" ] && { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
    # nor android:lStar (API 31; core 1.7 and later): the colour state lists link without it
    [ -d "$d/res" ] && { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i -e '/<attr name="android:lStar"/d' -e 's|android:lStar="[^"]*"||g'
    dest="$out/aar-classes"; case $name in androidx.test.*) dest="$out/aar-test-classes";; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && unzip -qo "$j" && rm -f META-INF/MANIFEST.MF)
    done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ]; then
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$out/classes" "$out/test-classes" "$out/kotlin-classes"
cp -al "$out/aar-classes" "$out/classes" && cp -al "$out/aar-test-classes" "$out/test-classes"

# 2. R for the app and for each library package (library code reads its own R), and the APK that
#    Robolectric reads the resources from.
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${resargs[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.apk" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.iw.ninestar
PROPS

# 3. The sources that compile: src/main/java less the files that build/excluded.txt lists.
declare -A skip=()
while read -r path _; do [[ $path == src/* ]] && skip[$path]=1; done < "$excluded"
rm -rf "$out/src-in"
(cd "$root" && find src/main/java -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r path; do
  [ -n "${skip[$path]:-}" ] && continue
  link="$out/src-in/${path#src/main/java/}"
  mkdir -p "$(dirname "$link")" && ln -s "$root/$path" "$link"
done

# 4. The stub server's host names (they resolve to this machine through a hosts file given to the
#    JVM) and a self-signed certificate for them, trusted through a trust store.
mapfile -t hosts < <(echo localhost; grep -v '^#' "$root/stubs/server/hosts" 2>/dev/null || true)
if [ ! -f "$out/stub/trust.p12" ] || [ "$root/stubs/server/hosts" -nt "$out/stub/trust.p12" ]; then
  rm -f "$out/stub/stub.p12" "$out/stub/trust.p12" "$out/stub/stub.cer"
  san=$(printf 'dns:%s,' "${hosts[@]}")ip:127.0.0.1
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=${hosts[-1]}" \
    -ext "san=$san" -keystore "$out/stub/stub.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass"
  keytool -exportcert -alias stub -keystore "$out/stub/stub.p12" -storepass "$pass" -file "$out/stub/stub.cer"
  keytool -importcert -noprompt -alias stub -file "$out/stub/stub.cer" -keystore "$out/stub/trust.p12" \
    -storetype PKCS12 -storepass "$pass"
fi 2>/dev/null
printf '127.0.0.1 %s\n' "${hosts[@]}" > "$out/stub/hosts"
