#!/usr/bin/env python3
"""jetify.py DIR... : rewrites the support-library class names that a pre-AndroidX library's classes under DIR refer
to into their AndroidX names (what the Android build's jetifier does). Only the constant pool's UTF-8 entries change;
the rest of each class file refers to the pool by index and is copied as it is."""
import os, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/content/res/ResourcesCompat', 'androidx/core/content/res/ResourcesCompat'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/graphics/drawable/DrawableCompat', 'androidx/core/graphics/drawable/DrawableCompat'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/v7/widget/AppCompatEditText', 'androidx/appcompat/widget/AppCompatEditText'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode('latin-1')
            for old, new in MAP:
                text = text.replace(old, new)
            raw = text.encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            if tag in (5, 6): i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)

for top in sys.argv[1:]:
    for d, _, fs in os.walk(top):
        for f in fs:
            if f.endswith('.class'):
                p = os.path.join(d, f)
                with open(p, 'rb') as fh: data = fh.read()
                new = jetify(data)
                if new != data:
                    with open(p, 'wb') as fh: fh.write(new)
