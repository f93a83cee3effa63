#!/usr/bin/env bash
# Unpacks the AARs that Maven copied ($out/aar-files, $out/test-aar-files): their classes go to
# $out/classes and $out/test-classes. Then makes R ($out/generated-sources/r) and the resource APK
# ($out/resources.ap_) with Debian's aapt from the app's res/ and every AAR's res/.
# Arguments: framework-res.apk and the build directory.
set -euo pipefail
cd "$(dirname "$0")"
out=${2:-target}
unpack() { # aar folder, class folder
    for aar in "$out/$1"/*.aar; do
        dir="$out/aars/$(basename "$aar" .aar)"
        mkdir -p "$dir" "$out/$2"
        unzip -q -o "$aar" -d "$dir"
        unzip -q -o "$dir/classes.jar" -x 'module-info.class' 'META-INF/*' -d "$out/$2"
    done
}
unpack aar-files classes
[ -d "$out/test-aar-files" ] && unpack test-aar-files test-classes
res=(-S src/main/res)
packages=()
for aar in "$out"/aar-files/*.aar; do
    dir="$out/aars/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
mkdir -p "$out/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$1" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 || rc=$?
grep -v 'nothing matches overlay file' "$out/aapt.log" || true
exit "${rc:-0}"
