#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin listed,
# puts their classes on the class path, and links the app's and the libraries' resources with
# Debian's aapt into R.java files and a resource apk that Robolectric reads.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
unpack() { # aar, classes dir
    local dir=$t/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}
IFS=: read -ra aars < $t/aars.txt || true
for a in "${aars[@]}"; do unpack "$a" $t/classes; done
if [ -s $t/test-aars.txt ]; then
    IFS=: read -ra testaars < $t/test-aars.txt || true
    for a in "${testaars[@]}"; do
        [[ ":$(cat $t/aars.txt):" == *":$a:"* ]] || unpack "$a" $t/test-classes
    done
fi
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    "${assets[@]}" -I "$framework" -J $t/generated-sources/r -F $t/resources.apk \
    --extra-packages "$extra"
# src/main/java keeps its own androidx.cardview.R with fixed ids
rm -f $t/generated-sources/r/androidx/cardview/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.bralavo.wbekyc
EOF
