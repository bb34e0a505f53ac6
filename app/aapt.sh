#!/usr/bin/env bash
# Builds the resource table of the app and its libraries with Debian's aapt, and writes R only for
# the library packages: the R classes of garvavex.scarystories, galderix.reader and
# androidx.recyclerview are committed and keep their ids through res/values/public.xml.
# Debian's aapt wants attr as the first type, where those R classes have anim (type 1) before attr
# (type 4): the table is built from a copy of res whose public.xml has the two type ids exchanged,
# and swap_types.py exchanges them back in the result.
# Usage (from the app module folder): bash aapt.sh <out.ap_> <gen-dir>
set -euo pipefail
out=$1
gen=$2
aars=../libs/target/aar
framework=/usr/share/android-framework-res/framework-res.apk
res=target/res
rm -rf "$res"
mkdir -p target
cp -r ../src/main/res "$res"
sed -i -e 's/id="0x7f01/id="0x7fXX/' -e 's/id="0x7f04/id="0x7f01/' -e 's/id="0x7fXX/id="0x7f04/' "$res/values/public.xml"
args=(-S "$res")
packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ "$package" = androidx.recyclerview ] || packages+=("$package")
    fi
done
rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$out")"
first=${packages[0]}
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${args[@]}" \
    -A ../src/main/assets -I "$framework" -F "$out" -J "$gen" --custom-package "$first" --extra-packages "$extra"
python3 swap_types.py 1 4 "$out" "$gen"
