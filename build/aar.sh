#!/bin/sh
# Unpacks the AARs that Maven copied to $1: classes go to $2, resources are linked by aapt with the
# app's own into $3 (R.java for the app and every library package) and resources.ap_ for Robolectric.
set -e
cd "$1"
pkgs=""
for f in *.aar; do
  d=${f%.aar}
  mkdir -p "$d"
  unzip -q -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" && unzip -q -o "$d/classes.jar" -d ../aar-classes
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# aapt 1 reads ids only as <item type="id">
grep -rl '<id name' */res 2>/dev/null | xargs -r sed -i 's/<id name/<item type="id" name/'
cd - >/dev/null
mkdir -p "$3"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  $(for r in "$1"/*/res; do echo "-S $r"; done) -I /usr/share/android-framework-res/framework-res.apk \
  -J "$3" -F "$1/../resources.ap_" --extra-packages "com.welveno.base:com.welveno.tools:com.obsadex.drivingtest:com.qq.e$pkgs" \
  > "$1/../aapt.log" 2>&1 || { cat "$1/../aapt.log" >&2; exit 1; }
