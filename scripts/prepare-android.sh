#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R with aapt (Maven reads no AAR itself).
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools src/main/assets
RES_ARGS=()
for aar in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d" || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $T/classes || true
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package cn.com.ralvazo.easymakeapp \
  --extra-packages android.support.compat:android.support.mediacompat:android.support.coordinatorlayout:android.support.v7.recyclerview:in.srain.cube.views.ptr \
  -J $T/generated-sources/r -F $T/resources.ap_
# src/main/java holds the app's Manifest.java; the others have no permissions
find $T/generated-sources/r -name Manifest.java -delete
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_custom_package=cn.com.ralvazo.easymakeapp
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
P
