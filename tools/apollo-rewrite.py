#!/usr/bin/env python3
"""Points GraphQL code written against the Apollo Kotlin 3 runtime under other names (obfuscated `ha`/`la`,
aliases `apollo.*`, `graphql.*`, `api.*`, `app.graphql.api/json`, `graphqlapi`, `graphqljson`,
`json.JsonReader/JsonWriter`, `com.apollographql.apollo.*`) at com.apollographql.apollo3 with its real
member names, and Gson's annotations under `ij`/`tb`/`yc`/`wk`/`qk`/`json`/`gson`/`serialization` at
com.google.gson.annotations.  Usage: apollo-rewrite.py FILE...  (rewrites in place)
"""
import re, sys

API = 'com.apollographql.apollo3.api'
# every top-level name of apollo-api-jvm 3.8.5 that Kotlin code can import from com.apollographql.apollo3.api
API_NAMES = set('''Adapter AdapterContext ApolloOptionalAdapter ApolloRequest ApolloResponse BLabel BPossibleTypes BTerm
BVariable BooleanExpression CompiledArgument CompiledCondition CompiledField CompiledFragment CompiledListType
CompiledNamedType CompiledNotNullType CompiledSelection CompiledType CompiledVariable CustomScalarAdapters
CustomScalarType CustomTypeAdapter CustomTypeValue DeferredFragmentIdentifier EnumType Error Executable
ExecutionContext Fragment InputObjectType InterfaceType ListAdapter Mutation NullableAdapter ObjectAdapter
ObjectType Operation Optional OptionalAdapter PresentAdapter Query ScalarType Subscription UnionType Upload
StringAdapter IntAdapter DoubleAdapter FloatAdapter LongAdapter BooleanAdapter AnyAdapter UploadAdapter
NullableStringAdapter NullableDoubleAdapter NullableIntAdapter NullableBooleanAdapter NullableAnyAdapter
nullable list obj optional present toJson possibleTypes evaluate or and not variable label'''.split())
JSON_NAMES = {'JsonReader', 'JsonWriter'}
# the same names under other spellings
ALIAS = {'Adapter3': 'Adapter', 'Optional2': 'Optional', 'GraphQlOperation': 'Operation',
         'ApiResponse': 'ApolloResponse', 'OptionalInput': 'Optional'}
# decompiled (R8) class names
OBF = {('ha', 'b_2'): 'Adapter', ('ha', 'q_2'): 'CustomScalarAdapters', ('ha', 'f0_2'): 'Optional',
       ('ha', 'a0_2'): 'Mutation', ('ha', 'h0_2'): 'Query', ('ha', 'g_2'): 'ApolloResponse',
       ('ha', 'u_2'): 'Error', ('ha', 'd'): 'obj', ('la', 'f_2'): 'JsonReader', ('la', 'g_2'): 'JsonWriter'}
# facade `Adapters` (ha.d_2 decompiled): fields in declaration order a..m, readable spellings too
FIELDS = dict(zip('abcdefghijklm', ['StringAdapter', 'IntAdapter', 'DoubleAdapter', 'FloatAdapter', 'LongAdapter',
                                    'BooleanAdapter', 'AnyAdapter', 'UploadAdapter', 'NullableStringAdapter',
                                    'NullableDoubleAdapter', 'NullableIntAdapter', 'NullableBooleanAdapter',
                                    'NullableAnyAdapter']))
READ_FIELDS = {n: n for n in FIELDS.values()}
READ_FIELDS.update({'stringAdapter': 'StringAdapter', 'textAdapter': 'StringAdapter', 'intAdapter': 'IntAdapter',
                    'doubleAdapter': 'DoubleAdapter', 'booleanAdapter': 'BooleanAdapter', 'anyAdapter': 'AnyAdapter',
                    'nullableStringAdapter': 'NullableStringAdapter',
                    'optionalStringAdapter': 'NullableStringAdapter'})
FUNCS = {'a': 'list', 'b': 'nullable', 'c': 'obj', 'd': 'obj', 'e': 'present',
         'list': 'list', 'nullable': 'nullable', 'obj': 'obj', 'notNull': 'obj', 'objectAdapter': 'obj',
         'present': 'present', 'optional': 'present'}
RUNTIME_ROOTS = ('network', 'ha', 'la', 'apollo', 'apollo.api', 'apollo.json', 'api', 'graphql', 'app.graphql.api',
                 'app.graphql.json', 'graphqlapi', 'graphqljson', 'json', 'com.apollographql.apollo.api',
                 'com.apollographql.apollo.api.json', 'optional', 'graphql.Adapters', 'api.Adapters',
                 'apollo.Adapters', 'com.apollographql.apollo3.api', 'com.apollographql.apollo3.api.json')
GSON_ROOTS = ('ij', 'tb', 'yc', 'wk', 'qk', 'json', 'gson', 'serialization', 'cache')
GSON = {'c_2': 'SerializedName', 'a_2': 'Expose', 'JsonField': 'SerializedName', 'ImageSetEntryBuilder': 'Expose',
        'SerializedName': 'SerializedName', 'Expose': 'Expose'}


def real(root, name):
    """(fqn, simple) that the import root.name stands for, or None when it is not the library."""
    if (root, name) in OBF:
        n = OBF[(root, name)]
        return (API + ('.json.' if n in JSON_NAMES else '.') + n, n)
    if root in GSON_ROOTS and name in GSON and not (root == 'json' and name in JSON_NAMES):
        if root in ('json', 'serialization', 'cache') and name not in ('JsonField', 'ImageSetEntryBuilder'):
            return None
        return ('com.google.gson.annotations.' + GSON[name], GSON[name])
    if root not in RUNTIME_ROOTS:
        return None
    if name in JSON_NAMES:
        return (API + '.json.' + name, name)
    if root == 'json':
        return None
    n = ALIAS.get(name, name)
    if n in API_NAMES:
        return (API + '.' + n, n)
    return None


def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '([{<' and not (ch == '<'):
            depth += 1
        elif ch in ')]}':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out


def match_paren(s, i):
    depth = 0
    for j in range(i, len(s)):
        if s[j] == '(':
            depth += 1
        elif s[j] == ')':
            depth -= 1
            if depth == 0:
                return j
    return -1


FACADE = re.compile(r'\b(?:ha\.d_2|d_2|Adapters)\.(\w+)')


def facade(s, used):
    """Rewrites Adapters.X / d_2.X expressions (fields and wrapper functions) to the real top-level API."""
    out, i = '', 0
    while True:
        m = FACADE.search(s, i)
        if not m:
            return out + s[i:]
        out += s[i:m.start()]
        name, j = m.group(1), m.end()
        if j < len(s) and s[j] == '(' and name in FUNCS:
            k = match_paren(s, j)
            args = split_args(facade(s[j + 1:k], used))
            fn = FUNCS[name]
            used.add(fn)
            recv = args[0]
            if not re.fullmatch(r'[\w.]+(\(.*\))?', recv, re.S):
                recv = '(' + recv + ')'
            if fn == 'obj' and len(args) > 1 and args[1] in ('true', 'false'):
                out += '%s.obj(%s)' % (recv, args[1] if args[1] == 'true' else '')
            else:
                out += '%s.%s()' % (recv, fn)
            i = k + 1
        elif name in READ_FIELDS or name in FIELDS:
            n = READ_FIELDS.get(name) or FIELDS[name]
            used.add(n)
            out += n
            i = j
        else:
            out += m.group(0)
            i = j


def rewrite(path):
    s = open(path, encoding='utf-8').read()
    orig = s
    lines = s.split('\n')
    renames, add, keep, obf = {}, set(), [], False
    imp_re = re.compile(r'^import\s+([\w.]+)\.(\w+)(\s+as\s+\w+)?\s*;?\s*$')
    for ln in lines:
        m = imp_re.match(ln)
        if m and not m.group(3):
            root, name = m.group(1), m.group(2)
            if name == 'OperationData' and root.endswith('GraphQlOperation'):
                add.add(API + '.Operation')
                continue
            if root == 'ha' and name in ('d_2', 'm_2'):
                obf = True
                continue
            if root == 'ha' and name == 'Adapters' or root.endswith('api') and name == 'Adapters' \
                    or root in ('apollo', 'graphql', 'graphqlapi', 'com.apollographql.apollo.api') and name == 'Adapters':
                continue
            r = real(root, name)
            if r:
                if (root, name) in OBF or name.endswith('_2'):
                    obf = True
                fqn, simple = r
                if simple != name:
                    renames[name] = simple
                add.add(fqn)
                continue
        keep.append(ln)
    s = '\n'.join(keep)
    # inline qualified uses: ha.b_2, la.f_2, ha.d_2.x
    def inl(m):
        r = real(m.group(1), m.group(2))
        if not r:
            return m.group(0)
        add.add(r[0])
        return r[1]
    if re.search(r'\b(ha|la)\.\w+_2\b', s):
        obf = True
    s = re.sub(r'(?<![\w.])(ha|la)\.(\w+_2)\b(?!\.\w+\()', lambda m: inl(m) if m.group(2) != 'd_2' else m.group(0), s)
    body_start = 0
    # Optional / operation nested types before renaming f0_2 etc.
    s = re.sub(r'\bf0_2\.c_2\b', 'Optional.Present', s)
    s = re.sub(r'\bf0_2\.a_2\b', 'Optional.Absent', s)
    s = re.sub(r'\bf0_2\.c\(', 'Optional.presentIfNotNull(', s)
    s = re.sub(r'\bf0_2\.b\(', 'Optional.present(', s)
    s = re.sub(r'\bf0_2\.a\(\)', 'Optional.absent()', s)
    s = re.sub(r'\bh0_2\.a_2\b', 'Query.Data', s)
    s = re.sub(r'\ba0_2\.a_2\b', 'Mutation.Data', s)
    s = re.sub(r'\bGraphQlOperation\.OperationData\b', 'Operation.Data', s)
    if 'OperationData' in renames or re.search(r'^import [\w.]*GraphQlOperation\.OperationData', orig, re.M):
        s = re.sub(r'\bOperationData\b', 'Operation.Data', s)
    s = re.sub(r'^import [\w.]*GraphQlOperation\.OperationData\s*\n', '', s, flags=re.M)
    for old, new in renames.items():
        s = re.sub(r'(?<![\w.])' + re.escape(old) + r'\b', new, s)
    used = set()
    # comments keep their words: only code is rewritten
    parts = re.split(r'(//[^\n]*|/\*.*?\*/)', s, flags=re.S)
    s = ''.join(pt if pt.startswith(('//', '/*')) else facade(pt, used) for pt in parts)
    # ha.d imported as a function: x.d() = obj
    if re.search(r'^import ha\.d\s*$', orig, re.M):
        s = re.sub(r'\.d\((true|false)?\)', lambda m: '.obj(%s)' % ('true' if m.group(1) == 'true' else ''), s)
        used.add('obj')
    # m_2: BooleanExpression helpers
    s = re.sub(r'\bm_2\.a\(m_2\.c\(("\w+")\),\s*', r'possibleTypes(\1).evaluate(', s)
    if 'evaluate(' in s and 'possibleTypes(' in s:
        used.update({'evaluate', 'possibleTypes'})
    for n in used:
        add.add(API + '.' + n)
    if obf or 'JsonReader' in s or 'JsonWriter' in s:
        readers = set(re.findall(r'(\w+): JsonReader', s)) | {'reader'}
        writers = set(re.findall(r'(\w+): JsonWriter', s)) | {'writer'}
        csas = set(re.findall(r'(\w+): CustomScalarAdapters', s)) | {'customScalarAdapters'}
        s = re.sub(r'\bfun a\((\s*\w+: JsonReader)', r'fun fromJson(\1', s)
        s = re.sub(r'\bfun b\((\s*\w+: JsonWriter,\s*\w+: CustomScalarAdapters,)', r'fun toJson(\1', s)
        s = re.sub(r'\bfun a\((\s*\w+: JsonWriter,\s*\w+: CustomScalarAdapters\s*,?\s*\))', r'fun serializeVariables(\1', s)
        s = re.sub(r'\bfun b\(\)(\s*:\s*Adapter<)', r'fun adapter()\1', s)
        s = re.sub(r'\bfun c\(\)(\s*:\s*String)', r'fun document()\1', s)
        R = '|'.join(map(re.escape, readers)); W = '|'.join(map(re.escape, writers))
        C = '|'.join(map(re.escape, csas))
        s = re.sub(r'\.a\((\s*(?:%s)\s*,)' % R, r'.fromJson(\1', s)
        s = re.sub(r'\.b\((\s*(?:%s)\s*,\s*(?:%s)\s*,)' % (W, C), r'.toJson(\1', s)
        s = re.sub(r'\b(%s)\.a3\(' % R, r'\1.selectName(', s)
        s = re.sub(r'\b(%s)\.L\(\)' % R, r'\1.rewind()', s)
        s = re.sub(r'\b(%s)\.Y\(' % W, r'\1.name(', s)
        s = re.sub(r'\b(%s)\.I\(' % W, r'\1.value(', s)
        s = re.sub(r'\b(%s)\.e\(\)\.c\(\)' % C, r'\1.adapterContext.variables()', s)
        s = re.sub(r'\b(%s)\.e\(\)' % C, r'\1.adapterContext', s)
    # operations need rootField() (apollo3 Executable); the tree's operations never declare it
    m = re.search(r'\boverride\s+(?:public\s+)?fun\s+name\(\)\s*(?::\s*String\s*)?=\s*"(\w+)"', s)
    if m and 'rootField' not in s:
        kind = 'Mutation' if re.search(r':\s*(Mutation)<', s) else 'Query'
        indent = re.search(r'([ \t]*)override\s+(?:public\s+)?fun\s+name', s).group(1)
        ins = '\n\n%soverride fun rootField(): CompiledField =\n%s    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "%s").build()).build()' % (indent, indent, kind)
        s = s[:m.end()] + ins + s[m.end():]
        add.update({API + '.CompiledField', API + '.ObjectType'})
    if add:
        have = set(re.findall(r'^import ([\w.]+)\s*$', s, re.M))
        new = sorted(a for a in add if a not in have)
        pm = re.search(r'^package [\w.]+;?\s*\n', s, re.M)
        semi = ';' if path.endswith('.java') else ''
        block = ''.join('import %s%s\n' % (a, semi) for a in new)
        if pm:
            s = s[:pm.end()] + '\n' + block + s[pm.end():]
        else:
            s = block + s
    if s != orig:
        open(path, 'w', encoding='utf-8').write(s)
        return True
    return False


if __name__ == '__main__':
    n = 0
    for p in sys.argv[1:]:
        n += rewrite(p)
    print('rewrote', n, 'of', len(sys.argv) - 1)


IMPLICIT = ['Adapter', 'CustomScalarAdapters', 'Optional', 'Query', 'Mutation', 'Operation', 'EnumType',
            'StringAdapter', 'IntAdapter', 'DoubleAdapter', 'BooleanAdapter', 'AnyAdapter', 'NullableStringAdapter',
            'NullableDoubleAdapter', 'NullableIntAdapter', 'NullableBooleanAdapter', 'NullableAnyAdapter']


def implicit_imports(path):
    """Files that name the runtime without importing it (same-package spill): import what they use."""
    s = open(path, encoding='utf-8').read()
    code = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\])*"', '', s, flags=re.S)
    have = set(re.findall(r'^import [\w.]+\.(\w+)\s*$', s, re.M))
    declared = set(re.findall(r'(?:class|object|interface|typealias)\s+(\w+)', code))
    add = []
    for n in IMPLICIT + ['JsonReader', 'JsonWriter']:
        if n in have or n in declared:
            continue
        if re.search(r'(?<![\w.])%s\b' % n, code):
            add.append((API + '.json.' if n in JSON_NAMES else API + '.') + n)
    for fn in ('list', 'nullable', 'obj', 'present'):
        if fn not in have and re.search(r'\.%s\((true|false)?\)' % fn, code):
            add.append(API + '.' + fn)
    if not add:
        return False
    pm = re.search(r'^package [\w.]+;?\s*\n', s, re.M)
    block = ''.join('import %s\n' % a for a in add)
    s = s[:pm.end()] + '\n' + block + s[pm.end():] if pm else block + s
    open(path, 'w', encoding='utf-8').write(s)
    return True
