#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:build-classpath has written the
# paths of all resolved AARs (every scope) to target/aars.txt. Makes them usable without the Android SDK:
#  1. unzips each AAR into target/aars/<name>/ and its classes.jar + libs/*.jar into target/classes,
#     which is on the compile class path of kotlinc and javac and on the test class path;
#  2. runs Debian's aapt (aapt1 from Android 10, framework-res API 29) over src/main/res plus each AAR's res/:
#     R.java for the app and every library package -> target/generated-sources/r, resource APK -> target/resources.ap_;
#  3. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric reads;
#  4. links src/main/java, less the pom's build.excludes (paths or globs below it), into target/src-main;
#  5. makes the replacement server's self-signed certificate for the host names of stubs/hosts (target/net).
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build directory}; EXCLUDES=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: no $tool; apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: no $FRAMEWORK; apt-get install android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; CFG=$OUT/test-classes/com/android/tools
# target/classes is rebuilt from scratch (kotlinc/javac recompile anyway) so no stale library classes survive.
rm -rf "$AARS" "$GEN" "$OUT/classes"; mkdir -p "$AARS" "$GEN" "$OUT/classes" "$CFG"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
res_args=(); pkgs=()
IFS=: read -r -a aar_files < "$OUT/aars.txt" || true  # a single line, maybe without newline
for aar in "${aar_files[@]}"; do
  d=$AARS/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$OUT/classes"; fi
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # AAR resources are compiled for aapt2; three rewrites make aapt1 accept them:
  # <id name=".."/> -> <item type="id" ../>; no format= on android: attrs in declare-styleable; forward @id/ -> @+id/.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$d/res")
  pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")
done
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# The first -S wins, so the app's res/ overrides library resources.
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.applovin.sdk" -J "$GEN" -F "$OUT/resources.ap_"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
echo "android-res.sh: ${#aar_files[@]} AARs unpacked, ${#pkgs[@]} with res linked by aapt: R.java in $GEN, $OUT/resources.ap_"
rm -rf "$OUT/src-main"; mkdir -p "$OUT/src-main"; cp -as "$BASE/src/main/java/." "$OUT/src-main/"
( cd "$OUT/src-main" && set -f && for x in $EXCLUDES; do set +f; rm -rf $x; set -f; done )
NET=$OUT/net
if [ ! -f "$NET/trust.p12" ] || [ "$BASE/stubs/hosts" -nt "$NET/trust.p12" ]; then
  rm -rf "$NET"; mkdir -p "$NET"
  san=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf ",dns:%s", $i}' "$BASE/stubs/hosts")
  keytool -genkeypair -keystore "$NET/server.p12" -storetype PKCS12 -storepass changeit -alias server -keyalg RSA \
    -keysize 2048 -validity 3650 -dname CN=localhost -ext "san=dns:localhost,ip:127.0.0.1$san" >/dev/null 2>&1
  keytool -exportcert -keystore "$NET/server.p12" -storepass changeit -alias server -file "$NET/server.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$NET/trust.p12" -storetype PKCS12 -storepass changeit -alias server \
    -file "$NET/server.crt" >/dev/null 2>&1
fi
