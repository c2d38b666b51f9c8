#!/usr/bin/env python3
"""Rewrites the unpacked libraries' res (build output) into what Debian's aapt v1, built against API 29, accepts:
drops the old support library's res (androidx holds it again), inlines <macro> values, drops attributes newer than API 29 and res folders for API 30 and above and navigation graphs (a type aapt v1 lacks) with the files that use them, writes
fraction dimens as items,, drops `format` on
android: attrs in styleables and repeated attrs, and declares every @id/ name that a library refers to before defining it."""
import os
import re
import shutil
import sys

root = sys.argv[1]
NEW_ATTRS = {"lStar"}
res_dirs = [os.path.join(root, d, "res") for d in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, d, "res"))]

for res in list(res_dirs):
    manifest = open(os.path.join(os.path.dirname(res), "AndroidManifest.xml"), encoding="utf-8").read()
    if re.search(r'package="android\.support', manifest):
        shutil.rmtree(res)
        res_dirs.remove(res)

macros = {}
for res in res_dirs:
    for sub in os.listdir(res):
        m = re.search(r"-v(\d+)$", sub)
        if (m and int(m.group(1)) >= 30) or sub.startswith("navigation"):
            shutil.rmtree(os.path.join(res, sub))
            continue
        if sub.startswith("values"):
            for f in os.listdir(os.path.join(res, sub)):
                text = open(os.path.join(res, sub, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()


def inline(value):
    for _ in range(5):
        value = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), value)
    return value


def dedupe(m):
    seen = set()

    def once(a):
        if a.group(1) in seen:
            return ""
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'\s*<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', once, m.group(0), flags=re.S)


ids = set()
for res in res_dirs:
    for dirpath, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(dirpath, f)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            new = inline(new)
            for a in NEW_ATTRS:
                new = re.sub(r'\s*android:%s="[^"]*"' % a, "", new)
                new = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, "", new)
                new = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, "", new)
            new = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[A-Za-z]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" format="fraction" type="dimen">\2</item>', new)
            if "@navigation/" in new:
                os.remove(path)
                continue
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, new, flags=re.S)
            ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', new))
            if new != text:
                open(path, "w", encoding="utf-8").write(new)

os.makedirs(os.path.join(root, "_ids", "res", "values"), exist_ok=True)
with open(os.path.join(root, "_ids", "res", "values", "ids.xml"), "w") as out:
    out.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
