#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) from the project directory, after
# maven-dependency-plugin has copied every AAR to target/aar/ (compile scope) and
# target/aar-test/ (test scope).
# 1. unpacks each AAR and puts its classes.jar on the class path (unpacked into target/classes,
#    or target/test-classes for test-scope AARs)
# 2. runs Debian's aapt over the app's and the AARs' res/ folders: R.java for the app and for every
#    library package, plus target/app.ap_ (binary resources, manifest and assets) for Robolectric
# 3. writes com/android/tools/test_config.properties, which tells Robolectric where that apk is
# The assets are src/main/assets as they are, plus every file of src/main/data (readable JSON
# sources) encrypted the way FileStorage reads them: AES/ECB/PKCS5Padding with AesCipher's key.
set -eu
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v openssl >/dev/null && [ -f $FRAMEWORK ] || {
  echo "android-res.sh: run 'apt-get install aapt android-framework-res openssl' first" >&2; exit 1; }
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

x() { # x <zip> <dir>: extract (unzip is much faster than the JDK's jar, which always works)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}
unpack() { # unpack <aar-folder> <classes-dir>
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    rm -rf "${aar%.aar}"
    x "$aar" "${aar%.aar}"
    x "${aar%.aar}/classes.jar" "$2"
  done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

rm -rf "$T/assets" && mkdir -p "$T/assets"
[ -d src/main/assets ] && cp -R src/main/assets/. "$T/assets/"
if [ -d src/main/data ]; then
  (cd src/main/data && find . -type f) | while read -r f; do
    mkdir -p "$(dirname "$T/assets/$f")"
    openssl enc -aes-128-ecb -K 00000000000000000000000000000000 -in "src/main/data/$f" -out "$T/assets/$f"
  done
fi

pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
RES="-S src/main/res"
PKGS=""
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] && RES="$RES -S $dir/res"
  PKGS="$PKGS:$(pkg "$dir/AndroidManifest.xml")"
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES -A "$T/assets" \
  -I $FRAMEWORK \
  --extra-packages "${PKGS#:}" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
