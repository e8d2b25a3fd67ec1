#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aars,
# gathers their classes, makes R.java and target/resources.ap_ with Debian's aapt, and lays out
# target/src-main: src/main/java less the files that stay out of the build (see README.md).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/aar-classes" "$t/generated-sources/r" "$t/src-main"
mkdir -p "$t/aar" "$t/aar-classes" "$t/generated-sources/r" "$t/classes"

res_args=() packages=()
for aar in "$t"/aars/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$t/aar-classes"
  done
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
cp -r "$t/aar-classes/." "$t/classes/"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

# Files that stay out of the build (README.md, "Out of the build").
mkdir -p "$t/src-main"
cp -rs "$PWD/src/main/java/." "$t/src-main/"
while read -r f; do
  [ -n "$f" ] && rm -rf "$t/src-main/$f"
done <<'OUT'
com/miravex/gino/offlinenotepad/data/dao/HistoricalNoteDao_Impl.java
com/miravex/gino/offlinenotepad/ui/menu/settings/security/createpin
com/miravex/gino/offlinenotepad/ui/menu/settings/security/enterpin
OUT
