#!/usr/bin/env bash
# What Maven can't do for an Android app; run before Maven (./build.sh does). Idempotent.
#  1. installs tools/aar-as-jar: a one-file Maven build extension (dependency type "aar" = a jar on the class path)
#  2. dependency:collect (POMs only) lists the graph; every AAR in it is fetched and its classes.jar (+ libs/*.jar)
#     is put beside it in the local repository as <artifactId>-<version>.jar, so Maven resolves AARs like jars
#  3. aapt2 compiles src/main/res + the AARs' res/ -> target/generated-sources/aapt/**/R.java + target/android/resources.ap_
#  4. writes com/android/tools/test_config.properties (Robolectric's build-system API, as AGP does)
#  5. target/included-src: src/main/java less the first-commit files listed in pending.txt (not compiling yet)
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=com.application.zomato
M2=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}
mvnq() { mvn -B -q -Dmaven.repo.local=$M2 "$@" 2>&1 | sed "s/\x1b\[[0-9;]*m//g"; }   # Debian's Maven 3.8.7 prints ESC[0m even with -B
OUT=target/android
# aapt2 -I: the framework to link against. Debian's aapt2 is Android 10's: with Debian's framework-res.apk (API 29)
# it lacks android:lStar (androidx.core >= 1.7) and android:color/system_* (material >= 1.5); android-all 12's jar
# (API 31) works; 13's jar it can't open (zip64), 14's it reads but segfaults on some libraries (core 1.12 + media 1.7).
FW_API=31
FW_GAV=org.robolectric:android-all:12-robolectric-7732740
FW=$M2/org/robolectric/android-all/12-robolectric-7732740/android-all-12-robolectric-7732740.jar

# 5. first: it needs nothing but the tree (hard links: a copy without the bytes)
rm -rf target/included-src; mkdir -p target; cp -al src/main/java target/included-src
grep -v '^#' pending.txt | sed '/^$/d; s#^#target/included-src/#' | xargs -r rm -f

command -v aapt2 >/dev/null && command -v unzip >/dev/null || { apt-get update -q && apt-get install -y -q aapt unzip; }
mkdir -p $OUT/flat

# 1. the build extension must be in the local repository before Maven reads pom.xml
EXT=$M2/local/android/aar-as-jar/1
mkdir -p $EXT && cp tools/aar-as-jar/pom.xml $EXT/aar-as-jar-1.pom.$$ && mv $EXT/aar-as-jar-1.pom.$$ $EXT/aar-as-jar-1.pom
if [ ! -f $EXT/aar-as-jar-1.jar ]; then jar cf $EXT/aar-as-jar-1.jar.$$ -C tools/aar-as-jar META-INF && mv $EXT/aar-as-jar-1.jar.$$ $EXT/aar-as-jar-1.jar; fi

# 2. graph -> AARs ("g a v scope" in graph order, which is also the resource priority order); redone when pom.xml changes
SUM=$(sha1sum pom.xml | cut -c1-40)
if [ "$(cat $OUT/pom.sha 2>/dev/null)" != "$SUM" ]; then
mvnq dependency:collect -DoutputFile=$OUT/collect.txt
: > $OUT/aars.txt; rm -f $OUT/notserved
sed -n 's/^ *\([^: ]*\):\([^: ]*\):[^: ]*:\([^: ]*\):\([a-z]*\).*$/\1 \2 \3 \4/p' $OUT/collect.txt |
while read -r g a v s; do
  pom=$M2/${g//.//}/$a/$v/$a-$v.pom
  if [ ! -f $pom ]; then echo "android-prep: NOT SERVED: $g:$a:$v (no POM; pin a served version)" >&2; echo x > $OUT/notserved
  elif grep -q '<packaging>aar</packaging>' $pom; then echo "$g $a $v $s" >> $OUT/aars.txt; fi
done
# Maven keeps the nearest version, Gradle (what the libraries were built for) the highest: list where they differ
mvnq dependency:tree -Dverbose -DoutputFile=$OUT/tree.txt
sed -n 's/.*(\([^:]*:[^:]*\):[^:]*:\([^:]*\):\([a-z]*\) - omitted for conflict with \([^)]*\)).*/\1 \2 \4 \3/p' $OUT/tree.txt | sort -u |
while read -r ga lost won scope; do
  if [ $scope != test ] && [ "$(printf '%s\n' $lost $won | sort -V | tail -1)" != "$won" ]; then echo "$ga $won $lost"; fi
done | sort -k1,1 -k3,3V | awk '{w[$1]=$2; m[$1]=$3} END {for (k in m) print k, w[k], m[k]}' | sort |
while read -r ga won want; do
  echo "android-prep: WARNING $ga: Maven took $won, a dependency wants $want" >&2
  echo "<dependency><groupId>${ga%%:*}</groupId><artifactId>${ga##*:}</artifactId><version>$want</version></dependency>"
done > $OUT/pins.xml
if [ -s $OUT/pins.xml ]; then echo "android-prep: to pin them, see the <dependencyManagement> lines in $OUT/pins.xml" >&2; fi
if [ -f $OUT/notserved ]; then exit 1; fi
missing=$(while read -r g a v s; do [ -f $M2/${g//.//}/$a/$v/$a-$v.aar ] || echo "$g $a $v"; done < $OUT/aars.txt)
if [ -n "$missing" ]; then   # fetch them in one Maven run: a throw-away pom, without the extension, no transitives
  mkdir -p $OUT/fetch
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>'
    echo "$missing" | while read -r g a v; do echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; done
    echo '</dependencies></project>'; } > $OUT/fetch/pom.xml
  mvnq -f $OUT/fetch/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve
fi
echo $SUM > $OUT/pom.sha
fi
[ -f $FW ] || mvnq dependency:get -Dartifact=$FW_GAV -Dtransitive=false

# 3. jarify each AAR; compile the resources of the non-test ones (cached per AAR version), gather their assets
LIBS=(); PKGS=(); rm -rf $OUT/merged; mkdir -p $OUT/merged/assets
while read -r g a v s; do
  base=$M2/${g//.//}/$a/$v/$a-$v
  if [ ! -s $base.jar ] || [ $base.aar -nt $base.jar ]; then
    tmp=$(mktemp -d); unzip -q -o $base.aar classes.jar 'libs/*.jar' -d $tmp 2>/dev/null || true
    mkdir $tmp/c; for j in $tmp/classes.jar $tmp/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d $tmp/c; fi; done
    jar cfM $base.jar.$$ -C $tmp/c . && mv $base.jar.$$ $base.jar; rm -rf $tmp
  fi
  if [ "$s" = test ]; then continue; fi            # test-only AARs (androidx.test:monitor ...): classes only
  unzip -q -n $base.aar 'assets/*' -d $OUT/merged 2>/dev/null || true   # -n: the first library listed wins
  PKGS+=("$(unzip -p $base.aar AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -1)")
  z=$OUT/flat/$g-$a-$v.zip
  if [ ! -f $z ] && unzip -l $base.aar 'res/*' >/dev/null 2>&1; then
    d=$(mktemp -d); unzip -q $base.aar 'res/*' -d $d
    for q in $d/res/*-v[0-9]*; do if [ -d $q ] && [ "${q##*-v}" -gt $FW_API ]; then rm -rf $q; fi; done   # e.g. material's values-v34
    if grep -qs '<macro ' $d/res/values/values.xml; then   # <macro> (material >= 1.7) is newer than this aapt2: inline it
      sed -n 's#^ *<macro name="\([^"]*\)">\(.*\)</macro>#s|@macro/\1([<"])|\2\\1|g#p' $d/res/values/values.xml > $d/m.sed
      sed -i '/^ *<macro /d' $d/res/values/values.xml; find $d/res -name '*.xml' -exec sed -E -i -f $d/m.sed {} +
    fi
    aapt2 compile --dir $d/res -o $z.tmp || { echo "android-prep: aapt2 compile failed: $g:$a:$v" >&2; exit 1; }
    mv $z.tmp $z; rm -rf $d
  fi
  if [ -f $z ]; then LIBS=("$z" "${LIBS[@]}"); fi  # reversed: with -R the last one wins, so first-listed libs go last
done < $OUT/aars.txt

# 4. link: app resources override the libraries'; R.java for the app package and, same ids, each library package
aapt2 compile --dir src/main/res -o $OUT/app-res.zip
if [ -d src/main/assets ]; then cp -r src/main/assets/. $OUT/merged/assets/; fi
rm -rf target/generated-sources/aapt $OUT/resources.ap_; mkdir -p target/generated-sources/aapt
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$PKG" | sort -u | paste -sd:)
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $(for z in "${LIBS[@]}"; do echo -R $z; done) -R $OUT/app-res.zip \
  -A $OUT/merged/assets $([ -f stable-ids.txt ] && echo --stable-ids stable-ids.txt) \
  --java target/generated-sources/aapt --extra-packages "$EXTRA" -o $OUT/resources.ap_ > $OUT/link.log 2>&1 ||
  { cat $OUT/link.log >&2; echo "android-prep: aapt2 link failed" >&2; exit 1; }

# 5. what AGP writes for Robolectric; read by org.robolectric.internal.DefaultManifestFactory (only these 3 keys)
T=target/generated-test-resources/android/com/android/tools; mkdir -p $T
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$OUT/resources.ap_" $PKG > $T/test_config.properties
echo "android-prep: $(wc -l < $OUT/aars.txt) AARs, R.java for $PKG + $(echo "$EXTRA" | tr : '\n' | wc -l) library packages"
