#!/usr/bin/env bash
# The resource step: Debian's aapt (v1) compiles src/main/res with every library's res (as libs/unpack.py left
# them) against the API 29 framework-res.apk, writes the R classes of the app and of each library package
# (target/generated-sources/r), the resources.ap_, and the test_config.properties through which Robolectric
# finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")"
root=$(cd .. && pwd)
target=$(pwd)/target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/res" "$target/test-classes/com/android/tools"
args=(-S "$root/src/main/res")
packages=()
while IFS= read -r manifest; do
  folder=$(dirname "$manifest")
  [[ -d $folder/res && -s $folder/R.txt ]] || continue
  args+=(-S "$folder/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
done < <(find "$root/libs/target/aars" -name AndroidManifest.xml | sort)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  --output-text-symbols "$target/res" -F "$target/res/resources.ap_"
# libs/unpack.py dropped android:lStar (API 29 lacks it); androidx.core still reads its index, so it reads
# the library's own lStar attribute instead.
grep -rl 'int ColorStateListItem_lStar = ' "$gen" | xargs -r sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/res/resources.ap_
android_custom_package=com.lorlabex.amortiza
PROPS
