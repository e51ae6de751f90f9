#!/bin/sh
# Android resource step for Maven (exec-maven-plugin, initialize phase).
# Input : <builddir>/aar-files/*.aar (copied there by maven-dependency-plugin copy-dependencies)
# Output: <builddir>/classes/            <- classes.jar + libs/*.jar of every AAR, unpacked
#         <builddir>/generated-sources/r <- R.java for the app package and every AAR package (same ids)
#         <builddir>/resources.ap_       <- resources.arsc + compiled res + manifest, for Robolectric
# usage: android-res.sh <basedir> <builddir> <platform-jar-or-apk-to-link-against>
set -eu
BASE=$1; OUT=$2; PLATFORM=$3
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; CLASSES=$OUT/classes; FLAT=$OUT/aapt2
mkdir -p "$AARS" "$GEN" "$CLASSES" "$FLAT"
LIBS=""; PKGS=""
for aar in "$OUT"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); d=$AARS/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
    touch "$d/.done"
  fi
  [ -f "$FLAT/$name.zip" ] && LIBS="$LIBS -R $FLAT/$name.zip"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
# packages whose R the code reads but whose library is a stand-in or has no R class of its own
PKGS="$PKGS:com.mapbox.maps:androidx.media"
STABLE=""; ASSETS=""
[ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
[ -f "$BASE/build-tools/stable-ids.txt" ] && STABLE="--stable-ids $BASE/build-tools/stable-ids.txt"
rm -f "$FLAT/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
rm -rf "$GEN"; mkdir -p "$GEN"
# libraries first, the app's own resources last (last -R wins)
aapt2 link -o "$OUT/resources.ap_" -I "$PLATFORM" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --java "$GEN" --extra-packages "${PKGS#:}" $STABLE \
  $ASSETS $LIBS -R "$FLAT/app.zip"
# the committed R classes of androidx.cardview and com.garmevex.libs.centericonbutton stay the only copies
rm -f "$GEN/androidx/cardview/R.java" "$GEN/com/garmevex/libs/centericonbutton/R.java"
