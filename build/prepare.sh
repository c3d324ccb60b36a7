#!/bin/bash
# Build step run by pom.xml (generate-sources): puts the unpacked AARs' classes on the class path,
# makes R and the resource apk with Debian's aapt, and writes Robolectric's test_config.properties
# for the tests.
set -e
BASE="$1"; T="$2"; AARS="$T/aars"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
# 1. Unpack each AAR that maven-dependency-plugin copied; its classes (and their libs/*.jar) into the output folder, which is on every class path.
for a in "$T"/aar-files/*.aar; do
  n=$(basename "$a" .aar); [ -d "$AARS/$n" ] || { mkdir -p "$AARS/$n"; unzip -o -q "$a" -d "$AARS/$n"; }
done
for d in "$AARS"/*/; do
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    unzip -o -q "$d/classes.jar" -d "$T/classes"
    for l in "$d"/libs/*.jar; do [ -f "$l" ] && unzip -o -q "$l" -d "$T/classes"; done
    touch "$d/.unpacked"
  fi
done
# 2. R and resources with aapt: the app's res first, then every AAR's.
S=(-S "$BASE/src/main/res"); PKGS="com.galmeto.meshow"
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
APP_ID=com.jaldaza.duansiduansipin
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${S[@]}" $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$PKGS" --rename-manifest-package "$APP_ID"
sed "s/package=\"com.zalmelio.connotations\"/package=\"$APP_ID\"/" "$BASE/src/main/AndroidManifest.xml" > "$T/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$T/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.zalmelio.connotations
CFG
# 3. The native libraries that the app loads at start, as empty stand-ins for this machine (stubs/native).
mkdir -p "$T/native"
for c in "$BASE"/stubs/native/*.c; do
  n=$(basename "$c" .c); [ "$T/native/lib$n.so" -nt "$c" ] || gcc -shared -fPIC -o "$T/native/lib$n.so" "$c"
done
