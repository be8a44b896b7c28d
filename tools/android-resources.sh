#!/usr/bin/env bash
# Android part of the Maven build, run by maven-antrun-plugin in the `initialize` phase after
# maven-dependency-plugin has copied the AAR dependencies to target/aars/NAME.aar:
#  1. unzips each AAR into target/aars/NAME/ and rewrites its res/ so Debian's aapt (v1) accepts it:
#     `<id name=".."/>` -> `<item type="id" name=".."/>`, `@id/` -> `@+id/`, and drops `format` from
#     re-declared `android:` attrs;
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, where javac and surefire
#     find them;
#  3. links the app's res and assets with every library's res against framework-res.apk in one aapt
#     call: R.java of the app and of each library package into target/generated-sources/r, and the
#     resource APK target/app.ap_;
#  4. writes target/test-classes/com/android/tools/test_config.properties, which tells Robolectric
#     where the manifest, resource APK and assets are.
# Idempotent: an AAR is unpacked again only when it is newer than its stamp, and aapt runs only when
# an input is newer than target/app.ap_.
# Usage: tools/android-resources.sh PROJECT_DIR
set -euo pipefail

script=$(readlink -f "$0")
cd "${1:-$(dirname "$0")/..}"
base=$(pwd)
target=$base/target
aars=$target/aars
classes=$target/classes
stamps=$classes/META-INF/aars
gen=$target/generated-sources/r
apk=$target/app.ap_
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
assets=$base/src/main/assets
framework=/usr/share/android-framework-res/framework-res.apk
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$classes" "$stamps" "$gen" "$assets"

res_dirs=()
packages=()
changed=0
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -exec sed -i \
                -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/@id\//@+id\//g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        fi
        touch "$dir/.unpacked"
        changed=1
    fi
    if [ ! -f "$stamps/$name" ] || [ "$dir/.unpacked" -nt "$stamps/$name" ]; then
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
        done
        touch "$stamps/$name"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

inputs_newer() {
    [ -n "$(find "$manifest" "$res" "$assets" "$script" -newer "$apk" -print -quit)" ]
}
if [ "$changed" = 1 ] || [ ! -f "$apk" ] || [ ! -d "$gen/${app_package//.//}" ] || inputs_newer; then
    extra=$(IFS=:; echo "${packages[*]}")
    rm -rf "$gen" && mkdir -p "$gen"
    aapt package -f -m --auto-add-overlay --ignore-assets '!.*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~' \
        -M "$manifest" -S "$res" "${res_dirs[@]}" -A "$assets" -I "$framework" \
        -J "$gen" --extra-packages "$extra" -F "$apk.tmp"
    mv "$apk.tmp" "$apk"
fi

config=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$config")"
cat > "$config.tmp" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_merged_assets=$assets
android_custom_package=$app_package
EOF
mv "$config.tmp" "$config"
