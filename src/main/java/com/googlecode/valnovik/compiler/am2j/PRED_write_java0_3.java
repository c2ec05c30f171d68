/*
 * Translates one abstract machine instruction per call and leaves the writing itself to Prolog.
 * instruction() and its helpers only append parts. exec then chains those parts from last to first
 * into write/2, write_reg/2 and deferred goals that end in the caller's continuation, so the text
 * comes out in the order the parts were added. The static fields carry state from one call to the
 * next, so calls must arrive in the order of the code, and label() resets that state at each
 * label. A get_list or get_str is held back, collecting its unify instructions, until flushGet()
 * writes the whole read and write mode block.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.UnaryOperator;

/**
 * write_java0(Instr, _, Out): writes the Java of one abstract machine instruction to Out, as
 * write/2 of its text, write_reg/2 of its registers and the write_* predicates of its parts.
 * Instructions come one at a time, so the writer keeps what the following ones need: the label
 * being written, the arity of the predicate, the registers already declared in its class, and the
 * unify instructions that follow a get_list or get_str until its arguments are all read.
 */
final class PRED_write_java0_3 extends Predicate.P3 {
    /**
     * Indent of a statement inside the exec method; static field declarations use four spaces
     * instead.
     */
    private static final String IND = "        ";
    private static final SymbolTerm NIL = SymbolTerm.intern("[]");
    private static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
    private static final SymbolTerm SLASH = SymbolTerm.intern("/", 2);
    private static final SymbolTerm PLUS = SymbolTerm.intern("+", 2);
    /**
     * Passed to write_arith/5 and write_arith/6 as their indent, the same eight columns as IND.
     */
    private static final IntegerTerm INDENT = new IntegerTerm(8);
    /** The arithmetic comparisons: the test of compareTo under which each fails. */
    private static final HashMap<String, String> COMPARE = new HashMap<String, String>();
    /** The type tests: what holds of the register X. */
    private static final HashMap<String, String> TYPES = new HashMap<String, String>();
    /** The arithmetic instructions: the operator each evaluates. */
    private static final HashMap<String, String> ARITH = new HashMap<String, String>();
    static {
        // Flat pairs of name and value, read two at a time below; each symbolic comparison and its
        // $ named form share one failure test.
        String[] c = {"<", ">= 0", "=<", "> 0", ">", "<= 0", ">=", "< 0", "=:=", "!= 0", "=\\=", "== 0",
            "$less_than", ">= 0", "$less_or_equal", "> 0", "$greater_than", "<= 0", "$greater_or_equal", "< 0",
            "$arith_equal", "!= 0", "$arith_not_equal", "== 0"};
        for (int i = 0; i < c.length; i += 2)
            COMPARE.put(c[i], c[i + 1]);
        // Each X in a test below stands for the register, which the default case of instruction()
        // writes in its place.
        String d = "X.dereference()";
        String[] t = {"var", d + ".isVariable()", "nonvar", "!" + d + ".isVariable()", "atom", d + ".isSymbol()",
            "integer", d + ".isInteger()", "float", d + ".isDouble()", "number", d + ".isInteger() || " + d + ".isDouble()",
            "atomic", d + ".isSymbol() || " + d + ".isInteger() || " + d + ".isDouble()",
            "compound", d + ".isStructure() || " + d + ".isList()",
            "callable", d + ".isSymbol() || " + d + ".isStructure() || " + d + ".isList()", "ground", "X.isGround()"};
        for (int i = 0; i < t.length; i += 2)
            TYPES.put(t[i], t[i + 1]);
        // Also flat pairs. Which write_arith goal gets the operator depends on the instruction's
        // arity, not on this table.
        String[] o = {"$abs", "abs", "$asin", "asin", "$atan", "atan", "$bitwise_neg", "\\", "$ceiling", "ceiling",
            "$cos", "cos", "$exp", "exp", "$float", "float", "$floor", "floor", "$log", "log", "$round", "round",
            "$sign", "sign", "$sin", "sin", "$sqrt", "sqrt", "$tan", "tan", "$truncate", "truncate", "$plus", "+",
            "$minus", "-", "$multi", "*", "$float_quotient", "/", "$int_quotient", "//", "$mod", "mod", "$rem", "rem",
            "$bitwise_and", "/\\", "$bitwise_or", "\\/", "$bitwise_xor", "xor", "$shift_left", "<<",
            "$shift_right", ">>", "$min", "min", "$max", "max", "$float_pow", "**", "$int_pow", "^",
            "$atan2", "atan2", "$copysign", "copysign", "$gcd", "gcd"};
        for (int i = 0; i < o.length; i += 2)
            ARITH.put(o[i], o[i + 1]);
    }

    /**
     * label() replaces label and alternative at every label, but replaces arity only for an entry
     * or main label.
     */
    private static Term label = NIL;
    private static int arity, alternative;
    /** Set after a fail: Java takes no statement after it up to the next label. */
    private static boolean unreachable;
    /**
     * Registers declared in the current Java class, so assign() writes a type only on first use.
     * It is cleared at each label and after each try or retry, since each of these starts a new
     * class.
     */
    private static final HashSet<Term> declared = new HashSet<Term>();
    /** The pending get_list or get_str, its functor (null for a list), and its unify instructions. */
    private static Term getReg, getFunctor;
    private static int getArity;
    private static final ArrayList<Term> unifies = new ArrayList<Term>();

    /**
     * Output of this one instruction, in order: a String is written as text, a Term as a register
     * through write_reg/2, and a Call as a goal put before the rest.
     */
    private final ArrayList<Object> parts = new ArrayList<Object>();
    /**
     * Kept for the helpers that make fresh VariableTerms for goals run later in the chain.
     */
    private Prolog engine;

    public PRED_write_java0_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        this.engine = engine;
        Term i = arg1.dereference();
        // A pending get ends before any instruction that is not one of its unify instructions, or
        // once it has no argument left, so its block is written before this instruction's text.
        if (getReg != null && !(isUnify(i) && unifiesLeft() > 0))
            flushGet();
        // While a get is pending, a unify instruction is only collected and writes nothing in this
        // call.
        if (getReg != null)
            unifies.add(i);
        else
            instruction(i);
        // Flushed in the same call that supplies its last argument; a get_str of arity 0 flushes
        // in the call that starts it.
        if (getReg != null && unifiesLeft() == 0)
            flushGet();
        Operation p = cont;
        // Built from the last part back, so each goal continues with the next one and the first
        // part runs first; with no parts the result is cont itself.
        for (int k = parts.size() - 1; k >= 0; k--) {
            Object o = parts.get(k);
            if (o instanceof String)
                p = new PRED_write_2(arg3, SymbolTerm.intern((String) o), p);
            else if (o instanceof Term)
                p = new PRED_write_reg_2((Term) o, arg3, p);
            else
                p = ((Call) o).apply(p);
        }
        return p;
    }

    /**
     * A deferred goal: given the continuation of the chain, it returns the goal that writes its
     * part and then goes on.
     */
    private interface Call extends UnaryOperator<Operation> {
    }

    private void out(Object... os) {
        for (Object o : os)
            parts.add(o);
    }

    /**
     * Dispatches on Name/Arity, so get_con(C, V, R) is get_con/3; anything not listed falls to the
     * default case.
     */
    private void instruction(Term i) {
        String f = name(i);
        Term[] a = i.isStructure() ? ((StructureTerm) i).args() : new Term[0];
        // Only a label ends an unreachable run; every other instruction after a fail writes
        // nothing until then.
        if (unreachable && !f.equals(":"))
            return;
        switch (f + "/" + a.length) {
        case "[]/0":
        case "true/0":
            return;
        case ":/2":
            // The instruction after the label, if any, is translated as usual now that label() has
            // cleared unreachable.
            label(a[0]);
            if (a[1].dereference() != NIL)
                instruction(a[1].dereference());
            return;
        case "comment/1":
            out(IND + "// " + a[0].dereference().toString().replace('\n', ' ').replace("\\u", "\\ u") + "\n");
            return;
        case "setB0/0":
            out(IND + "engine.setB0();\n");
            return;
        case "decl_term_vars/1":
        case "decl_term_arrays/1": {
            ArrayList<Term> rs = list(a[0]);
            if (rs.isEmpty())
                return;
            // Reached only with at least one register, since a type with no names is not valid
            // Java.
            out(IND + (f.equals("decl_term_vars") ? "Term " : "Term[] "));
            for (int k = 0; k < rs.size(); k++) {
                // Marked as declared so a later set or deref to the same register writes no second
                // type.
                declared.add(rs.get(k));
                out(k > 0 ? ", " : "", rs.get(k));
            }
            out(";\n");
            return;
        }
        case "set/2":
            out(IND);
            // The target is the second argument: set(V, R) writes R = V;, declaring R if it is
            // new.
            assign(a[1]);
            out(a[0], ";\n");
            return;
        case "deref/2":
            out(IND);
            assign(a[1]);
            out(a[0], ".dereference();\n");
            return;
        case "put_var/1":
            out(IND);
            assign(a[0]);
            out("new VariableTerm(engine);\n");
            return;
        case "get_val/2":
            // Writes if (!R.unify(V, engine.trail)) return engine.fail(); where R is the second
            // argument.
            ifFail("!", a[1], ".unify(", a[0], ", engine.trail)");
            return;
        case "get_con/3":
        case "get_int/3":
        case "get_float/3":
        case "get_ground/3":
            // Only the second and third arguments are used: the register, the third, is unified
            // with the constant.
            ifFail("!", a[2], ".unify(", a[1], ", engine.trail)");
            return;
        case "get_list/1":
            startGet(a[0], null, 2);
            return;
        case "get_str/3":
            // The register is the third argument, and the arity comes from the Name/Arity first
            // argument through arityOf.
            startGet(a[2], a[1], arityOf(a[0]));
            return;
        case "put_con/2":
            // Always written as a static SymbolTerm field, whose value constant() builds.
            putConstant(a[0].dereference(), a[1]);
            return;
        case "put_int/2":
            // For a value over 31 bits, a quote and a parenthesis follow the number before the
            // closing );. The text before the number comes from the $dummy_7 goal.
            out("    static final IntegerTerm ", a[1], " = new IntegerTerm(", (Call) p -> new PRED_$dummy_7_am2j$002Epl_2(a[0], arg3, p),
                a[0].dereference().toString(), javaInt(a[0]) ? "" : "\")", ");\n");
            return;
        case "put_float/2":
            out("    static final DoubleTerm ", a[1], " = new DoubleTerm(", a[0].dereference().toString(), ");\n");
            return;
        case "put_list/3":
            put(a[2], "ListTerm", "new ListTerm(", a[0], ", ", a[1], ")");
            return;
        case "put_str/3":
            put(a[2], "StructureTerm", "new StructureTerm(", a[0], ", ", a[1], ")");
            return;
        case "put_str_args/2": {
            ArrayList<Term> rs = list(a[0]);
            Object[] os = new Object[2 * rs.size() + 2];
            // Java accepts a bare {...} only in a declaration, which a static s(N) field always
            // is; anywhere else the array needs new Term[]. For registers A and B, os is new
            // Term[] {, empty, A, comma, B, }.
            os[0] = name(a[1]).equals("s") ? "{" : "new Term[] {";
            for (int k = 0; k < rs.size(); k++) {
                os[2 * k + 1] = k > 0 ? ", " : "";
                os[2 * k + 2] = rs.get(k);
            }
            os[os.length - 1] = "}";
            put(a[1], "Term[]", os);
            return;
        }
        case "put_hash/3":
            // The table is named by the same $dummy_6 goal as in switchOnHash, and this line lands
            // in the static block that switchOnHash opened.
            out(IND, (Call) p -> new PRED_$dummy_6_am2j$002Epl_2(a[2], arg3, p), ".put(");
            constant(a[0].dereference());
            out(", ");
            labelRef(a[1]);
            out(");\n");
            return;
        case "put_cont/2":
            out(IND);
            assign(a[1]);
            // goal() writes new Class(args, cont) for the goal, so the register holds it as a
            // continuation.
            goal(a[0]);
            out(";\n");
            return;
        case "put_clo/2":
            out(IND);
            assign(a[1]);
            out("new ClosureTerm(");
            goal(a[0]);
            out(");\n");
            return;
        case "execute/1":
            out(IND + "return ");
            goal(a[0]);
            out(";\n");
            return;
        case "inline/1": {
            Term g = a[0].dereference();
            // Apart from a get_level goal, the goal's arguments are first given to
            // write_deref_args/2 as a list. The list is built from the last argument back so it
            // keeps their order. The goal itself is then translated as an instruction.
            if (g.isStructure() && !name(g).endsWith("get_level")) {
                Term[] x = ((StructureTerm) g).args();
                Term args = NIL;
                for (int k = x.length - 1; k >= 0; k--)
                    args = new ListTerm(x[k], args);
                Term regs = args;
                out((Call) p -> new PRED_write_deref_args_2(regs, arg3, p));
            }
            instruction(g);
            return;
        }
        case "goto/1":
            out(IND + "return ");
            labelRef(a[0]);
            out(";\n");
            return;
        case "try/1":
        case "retry/1":
        case "trust/1":
            alternative(f, a);
            return;
        case "switch_on_term/6":
            out(IND + "return engine.switch_on_term(");
            for (int k = 0; k < 6; k++) {
                out(k > 0 ? ", " : "");
                labelRef(a[k]);
            }
            out(");\n");
            return;
        case "switch_on_hash/4":
            switchOnHash(a);
            return;
        case "fail/0":
            out(IND + "return engine.fail();\n");
            unreachable = true;
            return;
        case "proceed/0":
            out(IND + "return cont;\n");
            return;
        case "nop/0":
            return;
        case "$neck_cut/0":
            out(IND + "engine.neckCut();\n");
            return;
        case "get_level/1":
        case "$get_level/1":
            out(IND);
            assign(a[0]);
            // Stores engine.B0 in the register, so a later $cut(R) can pass its int value to
            // engine.cut.
            out("new IntegerTerm(engine.B0);\n");
            return;
        case "$cut/1":
            out(IND + "engine.cut(((IntegerTerm) ", a[0], ".dereference()).intValue());\n");
            return;
        case "=/2":
            // Handled again as a structure with write_inline0/3's functor s28 over the same
            // arguments.
            instruction(new StructureTerm(PRED_write_inline0_3.s28, a));
            return;
        case "==/2":
        case "$equality_of_term/2":
            ifFail("!", a[0], ".dereference().equals(", a[1], ".dereference())");
            return;
        case "\\==/2":
        case "$inequality_of_term/2":
            // The same test as == without the negation: it fails when the two terms are equal.
            ifFail("", a[0], ".dereference().equals(", a[1], ".dereference())");
            return;
        case "\\=/2":
        case "$not_unifiable/2":
            // A choice point of its own lets fail() undo the bindings of the trial unification.
            out(IND + "{\n" + IND + "    engine.jtry0(null, null);\n" + IND + "    boolean unifiable = ", a[0], ".unify(", a[1],
                ", engine.trail);\n" + IND + "    engine.fail();\n" + IND + "    engine.trust(null);\n"
                + IND + "    if (unifiable)\n" + IND + "        return engine.fail();\n" + IND + "}\n");
            return;
        case "is/2":
            ifFail("!", a[0], ".unify(Arithmetic.evaluate(", a[1], "), engine.trail)");
            return;
        case "arg/3":
        case "$before/2":
        case "$after/2":
        case "$not_before/2":
        case "$not_after/2":
        case "$univ/2":
        case "copy_term/2":
        case "unify_with_occurs_check/2":
            // No Java expression does these: the builtin runs on the spot, and what it returns when
            // it fails is where to backtrack to.
            out(IND + "{\n" + IND + "    Operation r = new com.googlecode.valnovik.builtin.PRED_" + f + "_" + a.length + "(");
            for (Term x : a)
                out(x, ", ");
            out("null).exec(engine);\n" + IND + "    if (r != null)\n" + IND + "        return r;\n" + IND + "}\n");
            return;
        default:
            // For <(A, B) this writes if
            // (Arithmetic.evaluate(A).arithCompareTo(Arithmetic.evaluate(B)) >= 0) return
            // engine.fail();.
            if (a.length == 2 && COMPARE.containsKey(f)) {
                ifFail("", "Arithmetic.evaluate(", a[0], ").arithCompareTo(Arithmetic.evaluate(", a[1], ")) "
                    + COMPARE.get(f));
                return;
            }
            if (a.length == 1 && TYPES.containsKey(f)) {
                // The limit -1 keeps empty pieces, so one register goes between each two pieces:
                // number gives three pieces and two registers.
                String[] test = TYPES.get(f).split("X", -1);
                out(IND + "if (!(" + test[0]);
                for (int k = 1; k < test.length; k++)
                    out(a[0], test[k]);
                out(")) return engine.fail();\n");
                return;
            }
            String op = ARITH.get(f);
            // Arithmetic whose functor has an entry in write_inline0/3's str table, or with fewer
            // than two arguments, falls through to write_inline0/3.
            if (op != null && a.length >= 2 && !PRED_write_inline0_3.str.containsKey(((StructureTerm) i).functor())) {
                SymbolTerm o = SymbolTerm.intern(op);
                // Two arguments, as in $abs(X, R), go to write_arith/5; three or more, as in
                // $plus(A, B, R), go to write_arith/6 with the first three.
                out((Call) p -> a.length == 2 ? new PRED_write_arith_5(o, a[0], a[1], INDENT, arg3, p)
                    : new PRED_write_arith_6(o, a[0], a[1], a[2], INDENT, arg3, p));
                return;
            }
            // Everything else is written by write_inline0/3, which also gets the second argument
            // of this predicate.
            out((Call) p -> new PRED_write_inline0_3(i, arg2, arg3, p));
        }
    }

    /**
     * not is put before the test, so with "!" the instruction fails when the test is false, and
     * with "" when it is true.
     */
    private void ifFail(String not, Object... test) {
        out(IND + "if (" + not);
        out(test);
        out(") return engine.fail();\n");
    }

    /** Starts an assignment to a register, declaring it on first use in this class. */
    private void assign(Term r) {
        Term t = r.dereference();
        // A register that is in scope without a declaration, or that was declared earlier in this
        // class, gets no type.
        if (!declared.contains(t) && !isField(t)) {
            declared.add(t);
            String k = name(t);
            // p and cont hold continuations, y holds an array of registers, and every other
            // register holds a single term.
            out(k.equals("p") || k.equals("cont") ? "Operation " : k.equals("y") ? "Term[] " : "Term ");
        }
        out(t, " = ");
    }

    private boolean isField(Term t) {
        String k = name(t);
        // cont counts as in scope only under an entry label Name/Arity; under any other label it
        // is declared like any register.
        return k.equals("ea") || k.equals("econt") || k.equals("arg") || (k.equals("cont") && label.isStructure()
            && ((StructureTerm) label).functor() == SLASH);
    }

    /** A static constant when the register is s(N), else a statement of the clause. */
    private void put(Term r, String type, Object... value) {
        if (name(r).equals("s")) {
            out("    static final " + type + " ", r, " = ");
            // value arrives as the array itself, so out adds its elements one by one.
            out(value);
            out(";\n");
        } else {
            out(IND);
            assign(r);
            out(value);
            out(";\n");
        }
    }

    private void putConstant(Term c, Term r) {
        out("    static final SymbolTerm ", r, " = ");
        constant(c);
        out(";\n");
    }

    /** A Java expression for a constant of the code: an atom, a functor Name/Arity or a number. */
    private void constant(Term c) {
        if (c.isDouble()) {
            out("new DoubleTerm(" + c + ")");
            return;
        }
        if (c.isInteger()) {
            // bitLength counts bits apart from the sign. Up to 31 bits fits an int literal and up
            // to 63 a long one with L: 4294967296 has 33 bits and becomes new
            // IntegerTerm(4294967296L). Anything larger goes through BigInteger.
            int bits = ((IntegerTerm) c).bigIntegerValue().bitLength();
            out(bits <= 31 ? "new IntegerTerm(" + c + ")" : bits <= 63 ? "new IntegerTerm(" + c + "L)"
                : "new IntegerTerm(new java.math.BigInteger(\"" + c + "\"))");
            return;
        }
        if (c.isStructure() && ((StructureTerm) c).functor() == SLASH) {
            Term[] a = ((StructureTerm) c).args();
            out("SymbolTerm.intern(\"");
            // A functor keeps its arity as the second argument of intern.
            string(a[0].dereference());
            out("\", " + a[1].dereference() + ")");
            return;
        }
        out("SymbolTerm.intern(\"");
        string(c);
        out("\")");
    }

    /** The name of an atom as the inside of a Java string literal, through con_encoding/2. */
    private void string(Term atom) {
        String s = ((SymbolTerm) atom).name();
        Term codes = NIL;
        // Built from the last character back so the list reads in string order, one UTF-16 char
        // code per element.
        for (int k = s.length() - 1; k >= 0; k--)
            codes = new ListTerm(new IntegerTerm(s.charAt(k)), codes);
        Term in = codes;
        // Deferred as a Call, so the escaping runs at its place in the chain, after the text
        // before it has been written.
        parts.add((Call) p -> {
            Term escaped = new VariableTerm(engine);
            return new PRED_con_encoding_2(in, escaped, new Operation() {
                @Override
                public Operation exec(Prolog engine) {
                    StringBuilder sb = new StringBuilder();
                    // The escaped codes come back as a list and are joined into one atom, which
                    // write/2 writes.
                    for (Term t = escaped.dereference(); t.isList(); t = ((ListTerm) t).cdr().dereference())
                        sb.append((char) ((IntegerTerm) ((ListTerm) t).car().dereference()).intValue());
                    return new PRED_write_2(arg3, SymbolTerm.intern(sb.toString()), p);
                }
            });
        });
    }

    /** new Class(args) for a goal Name(Args...) or Package:Name(Args...); the last is the continuation. */
    private void goal(Term g) {
        // pkg is set by the first goal below from g and read by the second as it writes; plain is
        // only passed to the first.
        Term pkg = new VariableTerm(engine);
        Term plain = new VariableTerm(engine);
        Term t = g.dereference();
        out((Call) p -> new PRED_$dummy_3_am2j$002Epl_3(g, pkg, plain, p), "new ",
            (Call) p -> new PRED_$dummy_4_am2j$002Epl_2(arg3, pkg, p));
        // The class name is taken from the goal without its Package: prefix.
        if (t.isStructure() && ((StructureTerm) t).functor() == COLON)
            t = ((StructureTerm) t).args()[1].dereference();
        Term[] a = t.isStructure() ? ((StructureTerm) t).args() : new Term[0];
        // A last argument that is a continuation register is passed as it is; otherwise cont is
        // added. foo(A, p) writes new with the foo/1 class and (A, p), foo(A) writes (A, cont),
        // and foo writes the foo/0 class with (cont).
        boolean withCont = a.length > 0 && isCont(a[a.length - 1]);
        int n = withCont ? a.length - 1 : a.length;
        Term pi = new StructureTerm(SLASH, new Term[] {SymbolTerm.intern(name(t)), new IntegerTerm(n)});
        out((Call) p -> new PRED_write_class_name_2(pi, arg3, p), "(");
        for (int k = 0; k < a.length; k++)
            out(k > 0 ? ", " : "", a[k]);
        out(withCont ? ")" : a.length > 0 ? ", cont)" : "cont)");
    }

    private static boolean isCont(Term r) {
        String k = name(r);
        return k.equals("cont") || k.equals("econt") || k.equals("p");
    }

    private void label(Term l) {
        label = l.dereference();
        unreachable = false;
        alternative = 0;
        declared.clear();
        // An entry label Name/Arity gives its own arity, and main(F, ...) gives the second
        // argument of F. Any other label keeps the last arity, so its try uses the entry's arity.
        Term a = label.isStructure() && ((StructureTerm) label).functor() == SLASH ? ((StructureTerm) label).args()[1]
            : label.isStructure() && name(label).equals("main") ? ((StructureTerm) ((StructureTerm) label).args()[0]).args()[1]
            : null;
        if (a != null)
            arity = ((IntegerTerm) a.dereference()).intValue();
        Term lab = label;
        out((Call) p -> new PRED_write_label_2(lab, arg3, p));
    }

    /** The Java of a jump to a label: an instance of its class, or the failure step. */
    private void labelRef(Term l) {
        Term t = l.dereference();
        // fail, as an atom or as fail/N, jumps to Failure.FAIL_0 instead of to an instance of a
        // class.
        if (t.isSymbol() && ((SymbolTerm) t).name().equals("fail")
            || t.isStructure() && ((StructureTerm) t).functor() == SLASH && name(((StructureTerm) t).args()[0]).equals("fail")) {
            out("Failure.FAIL_0");
            return;
        }
        out("new ", (Call) p -> new PRED_write_class_name_2(t, arg3, p), "()");
    }

    /**
     * try, retry and trust: the alternative after this one is a label of its own, the label
     * written followed by _1, _2, ... (sub_1, ... for the entry).
     */
    private void alternative(String f, Term[] a) {
        out(IND + "return engine.");
        // Up to arity 8 the arity is part of the method name, as in jtry3; above that, jtry gets
        // it as its first argument, as in jtry(10, ...).
        if (f.equals("try"))
            out(arity <= 8 ? "jtry" + arity + "(" : "jtry(" + arity + ", ");
        else
            out(f + "(");
        labelRef(a[0]);
        if (f.equals("trust")) {
            out(");\n");
            return;
        }
        // In the entry foo/2, the first try names foo/2+sub_1 and a later retry foo/2+sub_2; in
        // any other label L, they name L+1, L+2 and so on. label itself is unchanged, so the
        // counter keeps going from it.
        boolean entry = label.isStructure() && ((StructureTerm) label).functor() == SLASH;
        int n = ++alternative;
        Term next = new StructureTerm(PLUS, new Term[] {label, entry ? SymbolTerm.intern("sub_" + n) : new IntegerTerm(n)});
        out(", ");
        labelRef(next);
        out(");\n");
        // The next alternative starts a class of its own here, so the registers declared so far no
        // longer count.
        out((Call) p -> new PRED_write_label_2(next, arg3, p));
        declared.clear();
    }

    /**
     * The switch returns, then the class gets the hash and a static block, which the put_hash
     * instructions after the switch fill and the next label closes: Java has no place for it
     * before the exec method is written.
     */
    private void switchOnHash(Term[] a) {
        Term tag = a[0];
        out(IND + "return engine.switch_on_hash(", (Call) p -> new PRED_$dummy_6_am2j$002Epl_2(tag, arg3, p), ", ");
        labelRef(a[2]);
        // a[1] becomes the initial capacity of the map, and the text first closes the exec method
        // with a brace.
        out(");\n    }\n\n    static final java.util.HashMap<Term, Operation> ", (Call) p -> new PRED_$dummy_5_am2j$002Epl_2(tag, arg3, p),
            " = new java.util.HashMap<Term, Operation>(" + a[1].dereference() + ");\n    static {\n");
    }

    private void startGet(Term reg, Term functor, int n) {
        getReg = reg;
        getFunctor = functor;
        getArity = n;
        // The unify instructions of the previous get are dropped only here; flushGet leaves them
        // in place.
        unifies.clear();
    }

    private int unifiesLeft() {
        // unify_void(N) stands for N arguments and any other unify for one, so a get_str of arity
        // 3 with [unify_void(2)] has 1 left.
        int n = getArity;
        for (Term u : unifies)
            n -= name(u).equals("unify_void") ? ((IntegerTerm) ((StructureTerm) u).args()[0].dereference()).intValue() : 1;
        return n;
    }

    /**
     * A get_list or get_str with its unify instructions: read mode takes the arguments of a bound
     * register, write mode binds an unbound one to a new term of fresh or known arguments.
     */
    private void flushGet() {
        Term r = getReg;
        Term f = getFunctor;
        // Cleared first, so the next call starts with no get pending.
        getReg = null;
        Term list = NIL;
        // The unify instructions as a Prolog list in their order, which write_unify_read/3 reads
        // from index 0.
        for (int k = unifies.size() - 1; k >= 0; k--)
            list = new ListTerm(unifies.get(k), list);
        Term read = list;
        out(IND, r, " = ", r, ".dereference();\n");
        // Read mode: the arguments come from a bound list as car and cdr, or from a structure once
        // its functor is checked.
        if (f == null)
            out(IND + "if (", r, ".isList()) {\n" + IND + "    Term[] args = {((ListTerm) ", r, ").car(), ((ListTerm) ", r, ").cdr()};\n");
        else
            out(IND + "if (", r, ".isStructure()) {\n" + IND + "    if (!", f, ".equals(((StructureTerm) ", r, ").functor()))\n"
                + IND + "        return engine.fail();\n" + IND + "    Term[] args = ((StructureTerm) ", r, ").args();\n");
        out((Call) p -> new PRED_write_unify_read_3(read, new IntegerTerm(0), arg3, p));
        // Write mode binds an unbound register to a new term; a register that is neither fails.
        out(IND + "} else if (", r, ".isVariable()) {\n");
        ArrayList<Object> args = new ArrayList<Object>();
        for (Term u : unifies) {
            // unify_void(N) adds N fresh variables to the new term.
            if (name(u).equals("unify_void")) {
                for (int k = ((IntegerTerm) ((StructureTerm) u).args()[0].dereference()).intValue(); k > 0; k--)
                    args.add("new VariableTerm(engine)");
                continue;
            }
            // g links write_unify_w/3, which runs earlier in the chain, to the place where
            // write_reg/2 writes it among the arguments.
            Term g = new VariableTerm(engine);
            out((Call) p -> new PRED_write_unify_w_3(u, g, arg3, p));
            args.add(g);
        }
        // A list uses only the first two entries, as car and cdr.
        if (f == null)
            out(IND + "    ((VariableTerm) ", r, ").bind(new ListTerm(", args.get(0), ", ", args.get(1), "), engine.trail);\n");
        else {
            out(IND + "    Term[] args = {");
            for (int k = 0; k < args.size(); k++)
                out(k > 0 ? ", " : "", args.get(k));
            out("};\n" + IND + "    ((VariableTerm) ", r, ").bind(new StructureTerm(", f, ", args), engine.trail);\n");
        }
        out(IND + "} else {\n" + IND + "    return engine.fail();\n" + IND + "}\n");
    }

    private boolean isUnify(Term i) {
        return i.isStructure() && name(i).startsWith("unify_");
    }

    private static int arityOf(Term f) {
        Term t = f.dereference();
        // An atom counts as arity 0, and Name/Arity gives Arity.
        return t.isStructure() ? ((IntegerTerm) ((StructureTerm) t).args()[1].dereference()).intValue() : 0;
    }

    private static boolean javaInt(Term i) {
        // The same 31-bit limit that constant() uses for an int literal.
        return ((IntegerTerm) i.dereference()).bigIntegerValue().bitLength() <= 31;
    }

    private static String name(Term t) {
        t = t.dereference();
        // Empty for numbers and unbound variables, so these match no case by name.
        return t.isSymbol() ? ((SymbolTerm) t).name() : t.isStructure() ? ((StructureTerm) t).functor().name() : "";
    }

    private static ArrayList<Term> list(Term l) {
        ArrayList<Term> r = new ArrayList<Term>();
        // Stops at the first tail that is not a list cell, so [] gives an empty list.
        for (Term t = l.dereference(); t.isList(); t = ((ListTerm) t).cdr().dereference())
            r.add(((ListTerm) t).car().dereference());
        return r;
    }
}
