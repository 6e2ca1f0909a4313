#!/usr/bin/env bash
# The Android build steps Maven has no plugin for; run by exec-maven-plugin.
set -euo pipefail
pkg() { sed -n '/\(^\|[[:space:]]\)package="/{s/.*\(^\|[[:space:]]\)package="\([^"]*\)".*/\2/p;q}' "$1"; }  # manifest package
case "$1" in
unpack-aars)  # $2 = android-deps/target, holding aars.txt (the AARs, ':'-separated, in Maven's order) and jetified/
  t=$2; rm -rf "$t/aars"; mkdir -p "$t/aars" "$t/classes"; n=0
  IFS=: read -ra aars <<< "$(cat "$t/aars.txt")"
  for aar in "$t"/jetified/*.aar "${aars[@]}"; do
    n=$((n + 1)); d="$t/aars/$(printf %03d $n)-$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"   # res/, AndroidManifest.xml, classes.jar, libs/*.jar, R.txt ...
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name=".."/>, and a format on an android: attr
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$t/classes"; fi
    done
  done ;;
aapt)  # $2 = src/main (AndroidManifest.xml, res/), $3 = android-deps/target/aars, $4 = app/target
  main=$2; aars=$3; t=$4; gen=$4/generated-sources/r; res=(); pkgs=()
  for d in "$aars"/*; do   # in Maven's order: a library before its dependencies, so it overrides them
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(pkg "$d/AndroidManifest.xml")")
  done
  if [ -d "$main/assets" ]; then res+=(-A "$main/assets"); fi
  rm -rf "$gen"; mkdir -p "$gen" "$t/test-classes/com/android/tools"
  aapt package -f -m --auto-add-overlay \
    -M "$main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$main/res" "${res[@]}" -J "$gen" -F "$t/resources.ap_"
  # R for each AAR package: subclasses of the app's R classes (made non-final), so library code reads the
  # app's ids through field inheritance (aapt --extra-packages would copy the whole R into each package)
  app=$(pkg "$main/AndroidManifest.xml"); r=$gen/${app//.//}/R.java
  sed -i 's/public static final class /public static class /' "$r"
  types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$r")
  for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
    if [ -z "$p" ] || [ "$p" = "$app" ]; then continue; fi
    mkdir -p "$gen/${p//.//}"
    { echo "package $p; public final class R {"
      for ty in $types; do echo "  public static class $ty extends $app.R.$ty {}"; done
      echo "}"; } > "$gen/${p//.//}/R.java"
  done
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$main/AndroidManifest.xml" "$t/resources.ap_" \
    > "$t/test-classes/com/android/tools/test_config.properties" ;;
esac
