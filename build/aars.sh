#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into $1/aar: their classes (and libs/*.jar)
# into $1/classes (androidx.test's monitor into $1/test-classes), their resources into
# $1/res/<aar>/res in a form that aapt 1 reads, and each one's package into $1/res/packages.
set -e
out=$1
rm -rf "$out/res" "$out/classes" "$out/test-classes"
mkdir -p "$out/res" "$out/classes" "$out/test-classes"
: > "$out/res/packages"
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/res/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    classes="$out/classes"
    case "$name" in monitor-*) classes="$out/test-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ "$classes" = "$out/classes" ]; then
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/res/packages"
        # aapt 1 rejects three aapt 2 forms
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
            's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    else
        rm -rf "$dir/res"
    fi
done
rm -rf "$out/classes/META-INF" "$out/test-classes/META-INF"
