#!/bin/bash
# Packages the manifest and src/main/res into target/cliente.apk with Debian's aapt, linked against
# the android-all jar given as $1. R.java is the one source of the ids: public.xml is written from it,
# so that aapt gives each resource R's own id (style names with '_' made '.').
set -e
out=target/generated-res/values
mkdir -p "$out"
{
  echo '<resources>'
  sed -n -e 's/.*static final class \([a-z]*\) .*/\1/p' \
    -e 's/.*static int \([A-Za-z0-9_]*\)=\(0x[0-9a-f]*\);.*/\1 \2/p' src/main/java/net/ellaro/miride/cliente/R.java |
    while read -r name id; do
      if [ -z "$id" ]; then type=$name; continue; fi
      [ "$type" = style ] && name=${name//_/.}
      echo "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
    done
  echo '</resources>'
} > "$out/public.xml"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/generated-res -S src/main/res \
  -I "$1" -F target/cliente.apk
