#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every
# AAR dependency (all scopes) to target/aar/. It
#  1. unzips each AAR and its classes.jar (+ libs/*.jar) into target/classes, so that kotlinc,
#     javac and surefire see the AAR classes (Maven itself puts no AAR on a class path);
#  2. runs aapt on src/main/res + every AAR's res/: R.java for the app package, the extra packages
#     and every AAR package that has an R.txt -> target/generated-sources/r, and the compiled
#     resources -> target/resources.ap_;
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EXTRA_PKGS=com.veltavo:com.htc # more packages that get a copy of the app's R
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need Debian's aapt and android-framework-res (see .ci/run)" >&2; exit 1; }
T=${1:-$PWD/target}
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=$EXTRA_PKGS
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt takes values from an overlay (every -S after the first) as <item type="id">, not <id>;
    # framework-res (API 29) lacks android:lStar (API 31): drop it here, alias its index below
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id \(name="[^"]*"\) */>|<item type="id" \1/>|g' -e '/<attr name="android:lStar" *\/>/d' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then # the AAR's code reads its own R class: generate it
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
assets=(); for a in src/main/assets stubs/assets; do if [ -d "$a" ]; then assets+=(-A "$a"); fi; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: give it app:lStar's index
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's|^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);|&\n\1public static final int ColorStateListItem_android_lStar = \2;|' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
