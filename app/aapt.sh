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
rm -rf "$gen" && mkdir -p "$gen"
args=()
for res in "$aars"/*/res; do args+=(-S "$res"); done
own_r=$(cd ../src/main/java && find . -name R.java | sed 's|^\./||;s|/R.java$||;s|/|.|g')
pkgs=$( { for m in "$aars"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done
          cat R-packages.txt; } | sort -u | grep -vxF -e pl.otomoto $(for p in $own_r; do echo -e "-e $p"; done) | paste -sd: )
assets=()
[ -d "$src/assets" ] && assets=(-A "$src/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$src/AndroidManifest.xml" -S "$src/res" "${args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out/resources.ap_"
