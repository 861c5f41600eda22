#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied
# every .aar dependency to target/aar/. Needs Debian's aapt and android-framework-res.
#  1. each aar's classes.jar (+ libs/*.jar) is unzipped into target/classes, where javac,
#     kotlinc and the test classpath (Robolectric) all see it;
#  2. aapt compiles app res + every aar's res into target/app.ap_ (the resource apk Robolectric
#     loads) and writes R.java for the app and for every aar package to target/generated-sources/r.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
rm -rf "$T/generated-sources/r" "$T/android-extra"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/android-extra/res/values"

res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] || continue
  # aar res are written for aapt2; aapt (v1) rejects <id name=".."/> and a format on android: attrs
  find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g' {} +
  # aapt (v1) wants an id that a layout names before any file declares it written "@+id/"
  find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# framework-res.apk is Android 10 (API 29); androidx.core uses android:lStar (API 31). A tiny
# second "android" package (-x: package id 0x01) gives aapt that attribute with its real id.
echo '<manifest package="android"/>' > "$T/android-extra/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$T/android-extra/res/values/attrs.xml"
aapt package -f -x -M "$T/android-extra/AndroidManifest.xml" -S "$T/android-extra/res" -F "$T/android-extra.apk"

# app res first (wins), aar res as overlays; the second -I causes harmless "ResourceType W" noise
rc=0
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --custom-package com.fenneza.eltevel \
  -I /usr/share/android-framework-res/framework-res.apk -I "$T/android-extra.apk" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/app.ap_" 2> "$T/aapt.log" || rc=$?
grep -v 'ResourceType W' "$T/aapt.log" >&2 || true
exit $rc
