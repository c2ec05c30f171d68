/*
 * Answers system_predicate/1 from a fixed table of clause operations tried in order, with
 * backtracking. The goal's argument and continuation are placed in the engine's registers. exec
 * starts clause 0 and leaves alternatives[1] for backtracking; each alternative runs its clause
 * and leaves the next, until the last, which leaves none. The symbols s3 to s239 are interned once
 * at class load; the number in each name matches the suffix of a clause class in clauses, and
 * every number skipped among the fields is skipped among the clauses too.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * system_predicate(Goal): Goal is a call of a built-in predicate; an unbound Goal is bound to
 * each in turn. An atom names one of arity 0, a structure one of its arity.
 */
public final class PRED_system_predicate_1 extends Predicate.P1 {
    /**
     * true and fail are interned with no arity, the form an atom goal takes; compare s9, call with
     * arity 1 for a call(G) goal.
     */
    static final SymbolTerm s3 = SymbolTerm.intern("true");
    static final SymbolTerm s4 = SymbolTerm.intern("fail");
    /**
     * The cut is listed as the atom !.
     */
    static final SymbolTerm s8 = SymbolTerm.intern("!");
    static final SymbolTerm s9 = SymbolTerm.intern("call", 1);
    /**
     * The control forms ',', ;, -> and \+ carry the arity of their goal forms, e.g. ;/2 for (A ;
     * B).
     */
    static final SymbolTerm s13 = SymbolTerm.intern(",", 2);
    static final SymbolTerm s14 = SymbolTerm.intern("\\+", 1);
    static final SymbolTerm s15 = SymbolTerm.intern("functor", 3);
    static final SymbolTerm s16 = SymbolTerm.intern("write", 1);
    static final SymbolTerm s21 = SymbolTerm.intern(";", 2);
    static final SymbolTerm s22 = SymbolTerm.intern("->", 2);
    static final SymbolTerm s23 = SymbolTerm.intern("writeq", 1);
    /**
     * nl, tab, read, write and writeq get one entry per listed arity, so nl/1 here and nl/2 in s85
     * stand beside the atom nl in s128.
     */
    static final SymbolTerm s24 = SymbolTerm.intern("nl", 1);
    static final SymbolTerm s25 = SymbolTerm.intern("tab", 1);
    static final SymbolTerm s26 = SymbolTerm.intern("read", 1);
    static final SymbolTerm s27 = SymbolTerm.intern("assert", 1);
    static final SymbolTerm s28 = SymbolTerm.intern("asserta", 1);
    static final SymbolTerm s29 = SymbolTerm.intern("assertz", 1);
    static final SymbolTerm s30 = SymbolTerm.intern("retract", 1);
    static final SymbolTerm s31 = SymbolTerm.intern("retractall", 1);
    /**
     * : with arity 2 covers the Pkg:Goal form.
     */
    static final SymbolTerm s32 = SymbolTerm.intern(":", 2);
    static final SymbolTerm s33 = SymbolTerm.intern("abolish", 1);
    static final SymbolTerm s34 = SymbolTerm.intern("listing", 1);
    static final SymbolTerm s35 = SymbolTerm.intern("callable", 1);
    static final SymbolTerm s36 = SymbolTerm.intern("=", 2);
    static final SymbolTerm s37 = SymbolTerm.intern("==", 2);
    static final SymbolTerm s38 = SymbolTerm.intern("=..", 2);
    static final SymbolTerm s39 = SymbolTerm.intern("clause", 2);
    static final SymbolTerm s40 = SymbolTerm.intern("write", 2);
    static final SymbolTerm s41 = SymbolTerm.intern("writeq", 2);
    static final SymbolTerm s79 = SymbolTerm.intern("op", 3);
    static final SymbolTerm s80 = SymbolTerm.intern("current_op", 3);
    static final SymbolTerm s81 = SymbolTerm.intern("findall", 3);
    static final SymbolTerm s82 = SymbolTerm.intern("hash_get", 3);
    static final SymbolTerm s83 = SymbolTerm.intern("hash_put", 3);
    static final SymbolTerm s84 = SymbolTerm.intern("numbervars", 3);
    static final SymbolTerm s85 = SymbolTerm.intern("nl", 2);
    static final SymbolTerm s86 = SymbolTerm.intern("tab", 2);
    static final SymbolTerm s87 = SymbolTerm.intern("read", 2);
    static final SymbolTerm s88 = SymbolTerm.intern("illarg", 3);
    static final SymbolTerm s89 = SymbolTerm.intern("open", 3);
    static final SymbolTerm s90 = SymbolTerm.intern("number_codes", 2);
    static final SymbolTerm s91 = SymbolTerm.intern("hash_contains_key", 2);
    static final SymbolTerm s92 = SymbolTerm.intern("hash_keys", 2);
    static final SymbolTerm s93 = SymbolTerm.intern("variant", 2);
    /**
     * is and the comparisons <, >, =<, >=, =:= and =\= all take arity 2.
     */
    static final SymbolTerm s94 = SymbolTerm.intern("is", 2);
    static final SymbolTerm s95 = SymbolTerm.intern("<", 2);
    static final SymbolTerm s96 = SymbolTerm.intern(">", 2);
    static final SymbolTerm s128 = SymbolTerm.intern("nl");
    static final SymbolTerm s129 = SymbolTerm.intern("=<", 2);
    static final SymbolTerm s130 = SymbolTerm.intern("spy", 1);
    static final SymbolTerm s131 = SymbolTerm.intern(">=", 2);
    static final SymbolTerm s132 = SymbolTerm.intern("nospy", 1);
    static final SymbolTerm s133 = SymbolTerm.intern("=:=", 2);
    /**
     * The predicate's own functor is in the table as well.
     */
    static final SymbolTerm s134 = SymbolTerm.intern("system_predicate", 1);
    static final SymbolTerm s135 = SymbolTerm.intern("=\\=", 2);
    static final SymbolTerm s136 = SymbolTerm.intern("close", 1);
    static final SymbolTerm s137 = SymbolTerm.intern("\\=", 2);
    static final SymbolTerm s138 = SymbolTerm.intern("var", 1);
    static final SymbolTerm s139 = SymbolTerm.intern("\\==", 2);
    static final SymbolTerm s140 = SymbolTerm.intern("nonvar", 1);
    static final SymbolTerm s141 = SymbolTerm.intern("@<", 2);
    /**
     * listing is listed as an atom here and with arity 1 in s34.
     */
    static final SymbolTerm s142 = SymbolTerm.intern("listing");
    static final SymbolTerm s143 = SymbolTerm.intern("atom", 1);
    static final SymbolTerm s144 = SymbolTerm.intern("number", 1);
    static final SymbolTerm s145 = SymbolTerm.intern("@>", 2);
    static final SymbolTerm s146 = SymbolTerm.intern("integer", 1);
    static final SymbolTerm s147 = SymbolTerm.intern("@=<", 2);
    static final SymbolTerm s148 = SymbolTerm.intern("float", 1);
    static final SymbolTerm s149 = SymbolTerm.intern("@>=", 2);
    static final SymbolTerm s150 = SymbolTerm.intern("atomic", 1);
    static final SymbolTerm s151 = SymbolTerm.intern("copy_term", 2);
    static final SymbolTerm s152 = SymbolTerm.intern("compound", 1);
    static final SymbolTerm s153 = SymbolTerm.intern("atom_codes", 2);
    static final SymbolTerm s154 = SymbolTerm.intern("is_list", 1);
    static final SymbolTerm s155 = SymbolTerm.intern("atom_chars", 2);
    static final SymbolTerm s156 = SymbolTerm.intern("ground", 1);
    static final SymbolTerm s157 = SymbolTerm.intern("char_code", 2);
    static final SymbolTerm s158 = SymbolTerm.intern("once", 1);
    static final SymbolTerm s159 = SymbolTerm.intern("atom_length", 2);
    static final SymbolTerm s160 = SymbolTerm.intern("throw", 1);
    static final SymbolTerm s161 = SymbolTerm.intern("number_chars", 2);
    static final SymbolTerm s162 = SymbolTerm.intern("name", 2);
    static final SymbolTerm s163 = SymbolTerm.intern("write_term", 3);
    static final SymbolTerm s164 = SymbolTerm.intern("halt", 1);
    static final SymbolTerm s201 = SymbolTerm.intern("msort", 2);
    static final SymbolTerm s202 = SymbolTerm.intern("sort", 2);
    static final SymbolTerm s203 = SymbolTerm.intern("arg", 3);
    static final SymbolTerm s204 = SymbolTerm.intern("keysort", 2);
    static final SymbolTerm s205 = SymbolTerm.intern("length", 2);
    static final SymbolTerm s206 = SymbolTerm.intern("consult", 1);
    static final SymbolTerm s207 = SymbolTerm.intern("put_char", 2);
    static final SymbolTerm s208 = SymbolTerm.intern("get_char", 2);
    static final SymbolTerm s209 = SymbolTerm.intern("peek_char", 2);
    static final SymbolTerm s210 = SymbolTerm.intern("format", 2);
    static final SymbolTerm s211 = SymbolTerm.intern("atom_concat", 3);
    static final SymbolTerm s212 = SymbolTerm.intern("bagof", 3);
    static final SymbolTerm s213 = SymbolTerm.intern("setof", 3);
    static final SymbolTerm s214 = SymbolTerm.intern("catch", 3);
    static final SymbolTerm s215 = SymbolTerm.intern("between", 3);
    static final SymbolTerm s216 = SymbolTerm.intern("plus", 3);
    static final SymbolTerm s217 = SymbolTerm.intern("append", 3);
    static final SymbolTerm s218 = SymbolTerm.intern("nth0", 3);
    static final SymbolTerm s219 = SymbolTerm.intern("nth1", 3);
    static final SymbolTerm s220 = SymbolTerm.intern("select", 3);
    static final SymbolTerm s221 = SymbolTerm.intern("read_term", 3);
    static final SymbolTerm s222 = SymbolTerm.intern("format", 3);
    static final SymbolTerm s223 = SymbolTerm.intern("write_canonical", 2);
    static final SymbolTerm s224 = SymbolTerm.intern("current_predicate", 2);
    static final SymbolTerm s225 = SymbolTerm.intern("trace");
    static final SymbolTerm s226 = SymbolTerm.intern("see", 1);
    static final SymbolTerm s227 = SymbolTerm.intern("notrace");
    static final SymbolTerm s228 = SymbolTerm.intern("debug");
    static final SymbolTerm s229 = SymbolTerm.intern("nodebug");
    /**
     * halt is listed as an atom here and as halt/1 in s164.
     */
    static final SymbolTerm s230 = SymbolTerm.intern("halt");
    static final SymbolTerm s231 = SymbolTerm.intern("tell", 1);
    /**
     * put_char and get_char have a one-argument form here and two-argument forms in s207 and s208;
     * peek_char in s209 has only the latter.
     */
    static final SymbolTerm s232 = SymbolTerm.intern("put_char", 1);
    static final SymbolTerm s233 = SymbolTerm.intern("get_char", 1);
    static final SymbolTerm s234 = SymbolTerm.intern("repeat");
    static final SymbolTerm s235 = SymbolTerm.intern("told");
    static final SymbolTerm s236 = SymbolTerm.intern("dynamic", 1);
    static final SymbolTerm s237 = SymbolTerm.intern("predicate_property", 2);
    static final SymbolTerm s238 = SymbolTerm.intern("subtract", 3);
    /**
     * s239 is the last field, and PRED_system_predicate_1_239 is the last clause, which its
     * alternative trusts.
     */
    static final SymbolTerm s239 = SymbolTerm.intern("unify_with_occurs_check", 2);

    /** The clauses in number order. */
    static final Operation[] clauses = {
        new PRED_system_predicate_1_3(), new PRED_system_predicate_1_4(), new PRED_system_predicate_1_8(), new PRED_system_predicate_1_9(),
        new PRED_system_predicate_1_13(), new PRED_system_predicate_1_14(), new PRED_system_predicate_1_15(), new PRED_system_predicate_1_16(),
        new PRED_system_predicate_1_21(), new PRED_system_predicate_1_22(), new PRED_system_predicate_1_23(), new PRED_system_predicate_1_24(),
        new PRED_system_predicate_1_25(), new PRED_system_predicate_1_26(), new PRED_system_predicate_1_27(), new PRED_system_predicate_1_28(),
        new PRED_system_predicate_1_29(), new PRED_system_predicate_1_30(), new PRED_system_predicate_1_31(), new PRED_system_predicate_1_32(),
        new PRED_system_predicate_1_33(), new PRED_system_predicate_1_34(), new PRED_system_predicate_1_35(), new PRED_system_predicate_1_36(),
        new PRED_system_predicate_1_37(), new PRED_system_predicate_1_38(), new PRED_system_predicate_1_39(), new PRED_system_predicate_1_40(),
        new PRED_system_predicate_1_41(), new PRED_system_predicate_1_79(), new PRED_system_predicate_1_80(), new PRED_system_predicate_1_81(),
        new PRED_system_predicate_1_82(), new PRED_system_predicate_1_83(), new PRED_system_predicate_1_84(), new PRED_system_predicate_1_85(),
        new PRED_system_predicate_1_86(), new PRED_system_predicate_1_87(), new PRED_system_predicate_1_88(), new PRED_system_predicate_1_89(),
        new PRED_system_predicate_1_90(), new PRED_system_predicate_1_91(), new PRED_system_predicate_1_92(), new PRED_system_predicate_1_93(),
        new PRED_system_predicate_1_94(), new PRED_system_predicate_1_95(), new PRED_system_predicate_1_96(), new PRED_system_predicate_1_128(),
        new PRED_system_predicate_1_129(), new PRED_system_predicate_1_130(), new PRED_system_predicate_1_131(), new PRED_system_predicate_1_132(),
        new PRED_system_predicate_1_133(), new PRED_system_predicate_1_134(), new PRED_system_predicate_1_135(), new PRED_system_predicate_1_136(),
        new PRED_system_predicate_1_137(), new PRED_system_predicate_1_138(), new PRED_system_predicate_1_139(), new PRED_system_predicate_1_140(),
        new PRED_system_predicate_1_141(), new PRED_system_predicate_1_142(), new PRED_system_predicate_1_143(), new PRED_system_predicate_1_144(),
        new PRED_system_predicate_1_145(), new PRED_system_predicate_1_146(), new PRED_system_predicate_1_147(), new PRED_system_predicate_1_148(),
        new PRED_system_predicate_1_149(), new PRED_system_predicate_1_150(), new PRED_system_predicate_1_151(), new PRED_system_predicate_1_152(),
        new PRED_system_predicate_1_153(), new PRED_system_predicate_1_154(), new PRED_system_predicate_1_155(), new PRED_system_predicate_1_156(),
        new PRED_system_predicate_1_157(), new PRED_system_predicate_1_158(), new PRED_system_predicate_1_159(), new PRED_system_predicate_1_160(),
        new PRED_system_predicate_1_161(), new PRED_system_predicate_1_162(), new PRED_system_predicate_1_163(), new PRED_system_predicate_1_164(),
        new PRED_system_predicate_1_201(), new PRED_system_predicate_1_202(), new PRED_system_predicate_1_203(), new PRED_system_predicate_1_204(),
        new PRED_system_predicate_1_205(), new PRED_system_predicate_1_206(), new PRED_system_predicate_1_207(), new PRED_system_predicate_1_208(),
        new PRED_system_predicate_1_209(), new PRED_system_predicate_1_210(), new PRED_system_predicate_1_211(), new PRED_system_predicate_1_212(),
        new PRED_system_predicate_1_213(), new PRED_system_predicate_1_214(), new PRED_system_predicate_1_215(), new PRED_system_predicate_1_216(),
        new PRED_system_predicate_1_217(), new PRED_system_predicate_1_218(), new PRED_system_predicate_1_219(), new PRED_system_predicate_1_220(),
        new PRED_system_predicate_1_221(), new PRED_system_predicate_1_222(), new PRED_system_predicate_1_223(), new PRED_system_predicate_1_224(),
        new PRED_system_predicate_1_225(), new PRED_system_predicate_1_226(), new PRED_system_predicate_1_227(), new PRED_system_predicate_1_228(),
        new PRED_system_predicate_1_229(), new PRED_system_predicate_1_230(), new PRED_system_predicate_1_231(), new PRED_system_predicate_1_232(),
        new PRED_system_predicate_1_233(), new PRED_system_predicate_1_234(), new PRED_system_predicate_1_235(), new PRED_system_predicate_1_236(),
        new PRED_system_predicate_1_237(), new PRED_system_predicate_1_238(), new PRED_system_predicate_1_239()
    };
    /** alternatives[i] runs clause i with the clauses after it left to backtracking. */
    static final Operation[] alternatives = new Operation[clauses.length];

    static {
        // Slot 0 is left unset here because exec runs clauses[0] itself; the loop can read
        // clauses.length because static initializers run in textual order, after both arrays are
        // built.
        for (int i = 1; i < clauses.length; i++) {
            // k is a final copy of i, so each anonymous Operation keeps its own index.
            final int k = i;
            alternatives[k] = new Operation() {
                public Operation exec(Prolog engine) {
                    // The last clause has nothing after it to leave, so it is trusted rather than
                    // retried; with three clauses, clause 0 leaves alternatives[1], which runs
                    // clause 1 leaving alternatives[2], which runs clause 2 by trust.
                    if (k + 1 == clauses.length)
                        return engine.trust(clauses[k]);
                    return engine.retry(clauses[k], alternatives[k + 1]);
                }
            };
        }
    }

    public PRED_system_predicate_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The clause objects are built once with no arguments, so this call's argument and
        // continuation are handed over in the engine's areg1 and cont before jtry1.
        engine.areg1 = arg1;
        engine.cont = cont;
        return engine.jtry1(clauses[0], alternatives[1]);
    }
}
