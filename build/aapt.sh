#!/bin/bash
# Makes R.java for the app and for each AAR's package (the same ids in all) into $2/src, and the
# resource package $2/resources.ap_ (resources and assets) that Robolectric reads, with Debian's
# aapt 1 against the framework resources $3. $1 is the aars module's build directory.
set -e
aars=$1 out=$2 framework=$3
mkdir -p "$out/src"
res=()
for dir in "$aars"/res/*/res; do res+=(-S "$dir"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(sort -u "$aars/res/packages" | paste -sd:)" -I "$framework" "${assets[@]}" \
    -J "$out/src" -F "$out/resources.ap_"
