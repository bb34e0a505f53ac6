#!/usr/bin/env python3
"""Swaps two resource type ids throughout an aapt output.

Debian's aapt (version 1) insists that the first resource type (id 1) is attr, while the committed
R classes were numbered with anim as type 1 and attr as type 4. aapt.sh therefore builds the table
with the two type ids exchanged in public.xml, and this script exchanges them back everywhere they
occur: the type chunks and type names of resources.arsc, every reference inside it, the compiled
XML files of the package, and the R classes that aapt wrote for the libraries.

Usage: swap_types.py <type-a> <type-b> <file.ap_> <generated R folder>
"""
import os
import re
import struct
import sys
import zipfile

A = int(sys.argv[1], 0)
B = int(sys.argv[2], 0)
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(value):
    if value >> 24 != 0x7f:
        return value
    kind = (value >> 16) & 0xff
    if kind == A:
        return (value & 0xff00ffff) | (B << 16)
    if kind == B:
        return (value & 0xff00ffff) | (A << 16)
    return value


def patch_u32(data, offset):
    value, = struct.unpack_from('<I', data, offset)
    struct.pack_into('<I', data, offset, swap_id(value))


def patch_value(data, offset):
    """A Res_value at offset: size u16, res0 u8, dataType u8, data u32."""
    if data[offset + 3] in REF_TYPES:
        patch_u32(data, offset + 4)


def patch_type_chunk(data, start):
    header_size, = struct.unpack_from('<H', data, start + 2)
    entry_count, entries_start = struct.unpack_from('<II', data, start + 12)
    for i in range(entry_count):
        entry_offset, = struct.unpack_from('<I', data, start + header_size + 4 * i)
        if entry_offset == 0xffffffff:
            continue
        entry = start + entries_start + entry_offset
        size, flags = struct.unpack_from('<HH', data, entry)
        if flags & 0x0001:  # complex: a map entry
            patch_u32(data, entry + 8)  # parent
            count, = struct.unpack_from('<I', data, entry + 12)
            item = entry + size
            for _ in range(count):
                patch_u32(data, item)  # the key: an attr id
                patch_value(data, item + 4)
                item += 12
        else:
            patch_value(data, entry + size)


def swap_pool_strings(data, pool, first, second):
    offsets = pool + struct.unpack_from('<H', data, pool + 2)[0]
    a = struct.unpack_from('<I', data, offsets + 4 * first)[0]
    b = struct.unpack_from('<I', data, offsets + 4 * second)[0]
    struct.pack_into('<I', data, offsets + 4 * first, b)
    struct.pack_into('<I', data, offsets + 4 * second, a)


def patch_arsc(data):
    table_header, = struct.unpack_from('<H', data, 2)
    pos = table_header
    while pos < len(data):
        kind, header_size, size = struct.unpack_from('<HHI', data, pos)
        if kind == 0x0200:  # package
            package_id, = struct.unpack_from('<I', data, pos + 8)
            type_strings, = struct.unpack_from('<I', data, pos + 8 + 4 + 256)
            if package_id == 0x7f:
                swap_pool_strings(data, pos + type_strings, A - 1, B - 1)
            child = pos + header_size
            while child < pos + size:
                ckind, _, csize = struct.unpack_from('<HHI', data, child)
                if package_id == 0x7f and ckind in (0x0201, 0x0202):
                    type_id = data[child + 8]
                    data[child + 8] = B if type_id == A else A if type_id == B else type_id
                if ckind == 0x0201:
                    patch_type_chunk(data, child)
                child += csize
        pos += size


def patch_xml(data):
    pos = struct.unpack_from('<H', data, 2)[0]
    while pos < len(data):
        kind, header_size, size = struct.unpack_from('<HHI', data, pos)
        if kind == 0x0180:  # resource map: the attr id of each attribute name
            for offset in range(pos + header_size, pos + size, 4):
                patch_u32(data, offset)
        elif kind == 0x0102:  # start element
            ext = pos + header_size
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', data, ext + 8)
            for i in range(attr_count):
                patch_value(data, ext + attr_start + i * attr_size + 12)
        elif kind == 0x0104:  # text
            patch_value(data, pos + header_size + 4)
        pos += size


def patch_apk(path):
    temp = path + '.tmp'
    with zipfile.ZipFile(path) as source, zipfile.ZipFile(temp, 'w') as target:
        for info in source.infolist():
            data = bytearray(source.read(info.filename))
            if info.filename == 'resources.arsc':
                patch_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                patch_xml(data)
            target.writestr(info, bytes(data))
    os.replace(temp, path)


def patch_r(folder):
    pattern = re.compile(r'0x7f([0-9a-f]{2})([0-9a-f]{4})')

    def swap(match):
        return '0x%08x' % swap_id(int(match.group(0), 16))

    for root, _, files in os.walk(folder):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                with open(path) as f:
                    text = f.read()
                with open(path, 'w') as f:
                    f.write(pattern.sub(swap, text))


patch_apk(sys.argv[3])
patch_r(sys.argv[4])
