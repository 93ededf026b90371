#!/bin/sh
# Android resources for the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that copy-dependencies put in target/aar into target/classes, compiles their
# res/ and src/main/res with aapt2, links them with the manifest and assets into target/app.ap_
# (ids pinned to the ones in the project's R.java files) and compiles the libraries' R classes.
set -e
T=target
W=$T/res
OWN="src/main/java/com/torvavo/smallReading/R.java src/main/java/androidx/cardview/R.java src/main/java/androidx/recyclerview/R.java"
rm -rf $W
mkdir -p $W/flat $W/gen $T/classes
pkgs=
for aar in $T/aar/*.aar; do
  d=$W/aar/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$W/flat/$(basename "$d").zip"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt2 compile --dir src/main/res -o $W/app.zip

# Each id and styleable array of an R.java file as "type/name value", in hex; "A" is a framework attr.
norm() {
  awk 'function h(x) { return x ~ /^(android|0x01)/ ? "A" : x ~ /^0x/ ? x : sprintf("0x%08x", x) }
    / class [a-z]+ \{/ { t = $(NF - 1) }
    arr && /\}/ { print t "/" n, v; arr = 0 }
    arr { gsub(/[ ,]+/, " "); for (i = 1; i <= NF; i++) v = v h($i) "," }
    / int\[\] / { split($0, p, /[ ={]+/); n = p[6]; v = ""; arr = 1 }
    t != "styleable" && / int [A-Za-z_0-9]+ ?= ?[0-9]/ { split($0, p, /[ =;]+/); print t "/" p[6], h(p[7]) }' "$@"
}
norm $OWN | sort -u > $W/own.txt
awk '$1 !~ /^styleable/ { split($1, k, "/"); n = k[2]; if (k[1] == "style") gsub("_", ".", n)
  print "com.torvavo.smallReading:" k[1] "/" n " = " $2 }' $W/own.txt > $W/ids.txt

overlays=
for z in $W/flat/*.zip; do overlays="$overlays -R $z"; done
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay \
  --stable-ids $W/ids.txt --java $W/gen --extra-packages "${pkgs#:}" $overlays -R $W/app.zip

# Every id and styleable array of the project's R.java files that the link defines keeps its value.
norm $W/gen/com/torvavo/smallReading/R.java > $W/linked.txt
bad=$(awk 'NR == FNR { v[$1] = $2; next } ($1 in v) && v[$1] != $2 { print $1 }' $W/linked.txt $W/own.txt)
if [ -n "$bad" ]; then
  echo "aapt2 link moved pinned resource ids: $bad" >&2
  exit 1
fi

# The project's own R classes stay as they are; the libraries' R classes come from the link.
for f in $OWN; do rm -f "$W/gen/${f#src/main/java/}"; done
find $W/gen -name R.java > $W/r-sources.txt
javac -nowarn -d $T/classes @$W/r-sources.txt
