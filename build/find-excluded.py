#!/usr/bin/env python3
"""Recomputes build/excluded.txt: compiles, adds each failing file with its first error, and repeats
until the build compiles. Usage: build/find-excluded.py [LIST] (default: a fresh list in build/excluded.txt).
It builds in target-excluded so that target/ stays as it is."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "build", "excluded.txt")
bdir = os.path.join(root, "target-excluded")
found = {}
if len(sys.argv) > 1 and os.path.exists(lst):
    for line in open(lst):
        if line.startswith("src/"):
            found[line.split()[0]] = line.split("#", 1)[1].strip() if "#" in line else ""

def write():
    with open(lst, "w") as f:
        f.write("# Files left out of the build for now, each with the first error that keeps it out"
                " (build/prepare.sh reads it;\n# build/find-excluded.py makes it).\n")
        for path in sorted(found):
            f.write(f"{path}  # {found[path]}\n")

while True:
    write()
    run = subprocess.run(["mvn", "-B", "-o", "-q", "compile", f"-DbuildDir={bdir}", f"-Dexcluded={lst}"],
                         cwd=root, capture_output=True, text=True)
    if run.returncode == 0:
        print(f"compiles with {len(found)} files left out"); break
    out = (run.stdout + run.stderr).split("\n")
    new = {}
    for i, line in enumerate(out):
        m = re.match(r"\[ERROR\] (/\S+?\.(?:kt|java)):?\s*[\[(](\d+), ?(\d+)[\])]\s*(.*)", line)
        if m and "/src-in/" in m.group(1):
            msg = m.group(4).strip()
            if msg.startswith("cannot find symbol") and i + 1 < len(out) and "symbol:" in out[i + 1]:
                msg = "cannot find " + out[i + 1].split("symbol:", 1)[1].strip()
            new.setdefault("src/main/java/" + m.group(1).split("/src-in/", 1)[1], msg[:120])
        m = re.search(r"class ([\w.]+), unresolved supertypes: (.*)", line)
        if m:
            base = "src/main/java/" + m.group(1).replace(".", "/")
            for ext in (".kt", ".java"):
                if os.path.exists(os.path.join(root, base + ext)):
                    new.setdefault(base + ext, "unresolved supertypes: " + m.group(2)[:100])
    new = {p: r for p, r in new.items() if p not in found}
    if not new:
        sys.exit("the build fails outside the left-out files:\n" + "\n".join(out[-40:]))
    found.update(new)
    print(f"{len(new)} more left out, {len(found)} in all", flush=True)
