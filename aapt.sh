#!/bin/bash
# Run by Maven in generate-sources: puts the classes of the support library's AARs (copied to
# target/aar by maven-dependency-plugin) on the class paths, then makes R and the resource apk
# that Robolectric loads, with Debian's aapt.
set -e
cd "$(dirname "$0")"
target=$PWD/target
res=() packages=()
for scope in main test; do
    classes=$target/classes
    [ $scope = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in "$target"/aar/$scope/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
        if [ $scope = main ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
