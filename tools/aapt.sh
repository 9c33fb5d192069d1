#!/bin/bash
# R.java for the app (com.lj250.zhaozhi; com.dalmero.youxin, the application id, and com.talvatia.pay.bank.lib, which
# the code also imports) and for every AAR package, plus the binary resource APK Robolectric loads.
# Reads .aar/libs.txt (written by tools/AarSync.java): "<package> <res dir or -> <R.txt or ->" per AAR.
# A library's R holds only the fields of its own R.txt, with the values aapt gave the app.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
OUT=target/generated-sources/r
APK=target/app-resources.ap_
S=(-S src/main/res)
LIBS=()
while read -r pkg dir rtxt; do
  [ "$dir" = "-" ] || S+=(-S "$dir")
  [ "$rtxt" = "-" ] || LIBS+=("$pkg=$rtxt")
done < .aar/libs.txt
rm -rf "$OUT"; mkdir -p "$OUT" target/r-txt
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" \
  -A src/main/assets -I "$FW" -J "$OUT" \
  --custom-package com.lj250.zhaozhi --extra-packages com.dalmero.youxin:com.talvatia.pay.bank.lib \
  --output-text-symbols target/r-txt \
  --min-sdk-version 21 --target-sdk-version 35 \
  -F "$APK"
python3 - "$OUT" target/r-txt/R.txt "${LIBS[@]}" <<'PY'
import os, re, sys
out, app = sys.argv[1], sys.argv[2]
vals = {}
for line in open(app):
    t, cls, name, v = line.rstrip('\n').split(' ', 3)
    vals[(cls, name)] = (t, v)
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split('=', 1)
    by = {}
    for line in open(rtxt):
        p = line.split(' ', 3)
        if len(p) == 4 and (p[1], p[2]) in vals:
            by.setdefault(p[1], []).append((p[2],) + vals[(p[1], p[2])])
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for cls, fields in sorted(by.items()):
            f.write('  public static final class %s {\n' % cls)
            for name, t, v in fields:
                f.write('    public static %s %s = %s;\n' % (t, name, v if t == 'int' else v.replace('{', '{ ').replace('}', ' }')))
            f.write('  }\n')
        f.write('}\n')
PY
