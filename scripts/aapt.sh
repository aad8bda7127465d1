#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, resources to aapt) and runs
# Debian's aapt to make R for the app and for each library package.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()
unpack() { # $1 aar folder, $2 where classes go, $3 "test" for test-only AARs
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        # the test folder also holds the runtime AARs: take only what the runtime lacks
        [ "${3:-}" = test ] && [ -e "$target/aar/$(basename "$aar")" ] && continue
        out="$target/aar-unpacked/$(basename "$aar" .aar)"
        rm -rf "$out"; mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
        [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$2"
        if [ "${3:-}" != test ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
            # aapt v1 takes ids only as <item type="id">
            find "$out/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
            res_args+=(-S "$out/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/aar-test/classes" test
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" -I "$framework" --auto-add-overlay \
    ${extra:+--extra-packages "$extra"} -J "$gen" -F "$target/app.apk"
