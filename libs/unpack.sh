#!/usr/bin/env bash
# Opens each AAR that copy-dependencies put in target/aar-files: its classes (classes.jar and libs/*.jar) go into
# target/classes, its res, manifest and R.txt stay in target/aars/<name>/ for the app's aapt step.
# Library res is normalised for Debian's aapt v1 (API 29 framework res): attributes and tags it cannot read are dropped.
set -euo pipefail
cd "$(dirname "$0")/target"
stamp=aars/.done
[ -f "$stamp" ] && [ -z "$(find aar-files -newer "$stamp" -name '*.aar' | head -1)" ] && exit 0
rm -rf aars && mkdir -p aars classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=aars/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  rm -f "$dir"/classes.jar
done
# material-dialogs 0.9.x predates AndroidX: its classes and layouts name support-library widgets, given their AndroidX names.
python3 ../jetify.py classes/com/afollestad/materialdialogs
find aars/core-0.9.6.0/res -name '*.xml' -exec sed -i 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g; s/android\.support\.v7\.widget\.AppCompat/androidx.appcompat.widget.AppCompat/g' {} +
python3 ../normalise_res.py aars
touch "$stamp"
