#!/usr/bin/env python3
"""Rewrites the resources of unpacked AAR libraries, which aapt2 compiled, into the forms Debian's aapt (aapt1)
reads: <id> tags become <item type="id">, <macro> values are put in place of their @macro/ references, and an
attribute named twice in one declare-styleable is kept once; a fraction dimen is written as an item, a framework attribute is not given a format again,
an @id/ reference in a layout declares the id, and folders for API levels above the framework's (29) are left out.
A framework attribute that the framework lacks (e.g. android:lStar) becomes the library's own attribute android_X
in a declare-styleable, so the styleable field keeps its name (S_android_X).
Usage: fix_res.py <file listing the framework's attribute names> <res dir>..."""
import os, re, shutil, sys

ID = re.compile(r'<id name="([^"]+)"\s*/>')
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ANY = "reference|string|integer|float|boolean|color|dimension|fraction"
ATTR = re.compile(r'\s*<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def dedupe_styleable(match):
    seen, body = set(), match.group(2)

    def keep(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        return attr.group(0)
    return match.group(1) + ATTR.sub(keep, body) + match.group(3)


def main(framework_attrs, dirs):
    framework = set(open(framework_attrs).read().split())
    for d in dirs:
        for name in os.listdir(d):
            level = re.search(r'-v(\d+)', name)
            if level and int(level.group(1)) > 29:
                shutil.rmtree(os.path.join(d, name))
    files = [os.path.join(root, name) for d in dirs for root, _, names in os.walk(d) for name in names
             if name.endswith('.xml')]
    texts = {path: open(path, encoding='utf-8').read() for path in files}
    macros = {}
    for text in texts.values():
        macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(text))
    for path, text in texts.items():
        new = MACRO.sub('', text)
        new = ID.sub(r'<item type="id" name="\1"/>', new)
        new = STYLEABLE.sub(dedupe_styleable, new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
        new = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"',
                     lambda m: m.group(0) if m.group(1) in framework else '<attr format="%s" name="android_%s"' % (ANY, m.group(1)), new)
        if '/layout' in path:
            new = new.replace('"@id/', '"@+id/')
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2:])
