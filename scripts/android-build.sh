#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that Maven copied to target/aars, runs Debian's aapt over
# src/main/res and every AAR's res to write R (and R2) for each package, and tells Robolectric where the
# manifest and the packaged resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
target="$base/target"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.zendatia.hxsdcrm
project_packages="com.zendatia.commonbusiness com.zendatia.hxsdlibrary com.zendatia.interview com.zendatia.usercenter com.zendatia.studnentclasses"
r2_packages="com.zendatia.commonbusiness com.zendatia.interview com.zendatia.usercenter com.zendatia.studnentclasses"

unpack() { # $1 aar directory, $2 class output directory
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        local dir="$target/aar-unpacked/$(basename "$aar" .aar)"
        if [ ! -f "$dir/.done" ] || [ ! -d "$2" ]; then
            rm -rf "$dir" && mkdir -p "$dir" "$2"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
            done
            touch "$dir/.done"
        fi
        echo "$dir"
    done
}

mkdir -p "$target/classes" "$target/test-classes" "$target/aar-test-classes"
main_aars=$(unpack "$target/aars/main" "$target/classes")
unpack "$target/aars/test" "$target/aar-test-classes" > /dev/null

res_args=(-S "$base/src/main/res")
packages="$project_packages"
for dir in $main_aars; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages $pkg"
done
extra=$(echo $packages | tr ' ' '\n' | grep -v "^$app_package\$" | sort -u | paste -sd:)

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

rm -f "$gen/com/zendatia/hxsdcrm/Manifest.java"  # the app keeps its own Manifest class

# R2: ButterKnife's library-module copy of R, used in annotations
for pkg in $r2_packages; do
    dir="$gen/${pkg//.//}"
    sed 's/\bclass R\b/class R2/' "$dir/R.java" > "$dir/R2.java"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
EOF
