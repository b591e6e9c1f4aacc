#!/usr/bin/env bash
# Run by Maven (generate-sources) inside target/: unpacks the AARs onto the class paths,
# makes R with Debian's aapt and writes Robolectric's test_config.properties.
set -e
basedir=$1
support=$2
mkdir -p aar classes test-classes/com/android/tools generated-sources/r
for a in aars/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p "aar/$n"
  unzip -qo "$a" -d "aar/$n"
  case $n in androidx.test.*) out=test-classes ;; *) out=classes ;; esac
  if [ -f "aar/$n/classes.jar" ]; then unzip -qo "aar/$n/classes.jar" -d "$out" -x 'META-INF/*'; fi
done
res=()
for p in appcompat-v7 design support-compat coordinatorlayout transition cardview-v7 recyclerview-v7; do
  res+=(-S "aar/com.android.support.$p-$support/res")
done
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages com.brilanix.mobile.baselibrary:android.support.v7.appcompat:android.support.design:android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview:android.support.v7.recyclerview
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.brilanix.mobile.drummond_doctor\n' \
  "$PWD/resources.ap_" "$basedir/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
