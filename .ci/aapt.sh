#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the AARs' classes on the class paths,
# makes R.java and the resource apk with aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK_RES="$1"
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/robolectric" "$T/aar/x"
res_args=(); pkgs=()
for scope in main test; do
	out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
	for aar in "$T/aar/$scope"/*.aar; do
		[ -e "$aar" ] || continue
		x="$T/aar/x/$(basename "$aar" .aar)"
		rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
		for jar in "$x"/classes.jar "$x"/libs/*.jar; do
			[ -e "$jar" ] || continue
			unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
		done
		if [ "$scope" = main ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then res_args+=(-S "$x/res"); fi
		if [ "$scope" = main ] && [ -s "$x/R.txt" ]; then
			pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
		fi
	done
done
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
	"${extra[@]}" -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/robolectric/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/robolectric/resources.ap_
android_custom_package=com.brivolin.main
PROPS
