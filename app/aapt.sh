#!/usr/bin/env bash
# Packages the app's res with every library's res into target/resources.ap_ (read by Robolectric through
# test_config.properties) and generates R for pl.otomoto and each other package that has an R: the libraries' own
# (from their manifests) and the app's other R packages. Packages whose R the first commit holds are not generated.
set -euo pipefail
cd "$(dirname "$0")"
out=${1:-target}
aars=../libs/target/aars
src=../src/main
gen=$out/generated-sources/r
lib=$out/generated-sources/r-lib
rm -rf "$gen" "$lib" && mkdir -p "$gen" "$lib"
args=()
for res in "$aars"/*/res; do args+=(-S "$res"); done
# The first commit's copies of androidx.recyclerview.R and androidx.navigation.common.R pin attrs at 0x7f04, which aapt v1
# cannot give (attr is its first type, 0x7f01): aapt generates those two, and the pom leaves the copies out.
own_r=$(cd ../src/main/java && find . -name R.java | sed 's|^\./||;s|/R.java$||;s|/|.|g' | grep -vxF -e androidx.recyclerview -e androidx.navigation.common)
pkgs=$( { for m in "$aars"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done
          cat R-packages.txt; } | sort -u | grep -vxF -e pl.otomoto $(for p in $own_r; do echo -e "-e $p"; done) | paste -sd: )
assets=()
[ -d "$src/assets" ] && assets=(-A "$src/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$src/AndroidManifest.xml" -S "$src/res" "${args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out/resources.ap_"

# normalise_res.py drops android:lStar (newer than aapt's framework res) from styleables; the libraries' code still
# reads ColorStateListItem_android_lStar, so it names the app attr lStar's index instead.
grep -rl 'int ColorStateListItem_lStar = ' "$gen" | xargs -r sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

app_dirs=$( { echo pl.otomoto; cat R-packages.txt; } | tr . /)
( cd "$gen" && find . -name R.java | sed 's|^\./||;s|/R.java$||' ) | while read -r d; do
  echo "$app_dirs" | grep -qxF "$d" || { mkdir -p "$lib/$d"; mv "$gen/$d/R.java" "$lib/$d/R.java"; }
done
sum=$(find "$lib" -name R.java | sort | xargs cat | md5sum | cut -d' ' -f1)
if [ "${2:-}" != "skip-r-lib" ] && [ "$(cat "$out/r-lib.md5" 2>/dev/null)" != "$sum" ]; then
  rm -rf "$out/r-classes" && mkdir -p "$out/r-classes"
  javac -J-Xmx3g -nowarn -d "$out/r-classes" $(find "$lib" -name R.java)
  echo "$sum" > "$out/r-lib.md5"
fi
