#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (target/test-aars for the tests), puts their
# classes on the class path and compiles the app's resources with theirs in one call of Debian's aapt: target/resources.ap_ for
# Robolectric and the androidx R classes. The app's own R.java is the committed one.
set -euo pipefail
cd "$(dirname "$0")"
unpacked=target/aar
generated=target/generated-sources/aapt
rm -rf "$unpacked" "$generated"
mkdir -p "$unpacked" "$generated" target/classes target/test-classes
resources=()
for aar in target/aars/*.aar target/test-aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$unpacked/$name"
  case $aar in
    target/test-aars/*) classes=target/test-classes ;;
    *) classes=target/classes ;;
  esac
  if [ -f "$unpacked/$name/classes.jar" ]; then
    unzip -qo "$unpacked/$name/classes.jar" -d "$classes" -x 'META-INF/*'
  fi
  if [ -d "$unpacked/$name/res" ]; then
    # aapt rejects <id name="…"/>; it takes the same as <item type="id" name="…"/>
    find "$unpacked/$name/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    resources+=(-S "$unpacked/$name/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$generated" \
  --extra-packages androidx.appcompat:androidx.core:androidx.recyclerview:androidx.fragment:androidx.appcompat.resources:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate
rm "$generated/com/valbelio/booksfor2artsodisha/R.java"
