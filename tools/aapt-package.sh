#!/usr/bin/env bash
# The resource step of the build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the classpath,
# and runs Debian's aapt over the app's and the libraries' resources to make R.java and
# target/resources.ap_, then writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r" "$T/aar-ids"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-ids/values" "$T/generated-test-resources/com/android/tools"
res_dirs=()
packages=(com.mobile.auth com.tencent.qcloud.tim.tuikit.live)
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -f "$T/aars/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null || [ $? -eq 11 ]; fi
  done
  [ "$out" = "$T/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on re-declared android: attrs.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    res_dirs+=(-S "$d/res")
    packages+=("$pkg")
  elif [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    packages+=("$pkg")
  fi
done
# Layouts of the libraries use @id/x before the @+id/x that defines it: declare every id up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$X"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$T/aar-ids/values/ids.xml"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.dallefen.wolegou' | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_dirs[@]}" -S "$T/aar-ids" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
root=$(pwd)
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.dallefen.wolegou
PROPS
