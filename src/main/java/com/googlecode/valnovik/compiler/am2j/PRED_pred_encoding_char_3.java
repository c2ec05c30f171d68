/*
 * Encodes one code from its first argument by unifying the second argument with an output list
 * that ends in the third. There are seven clause objects, _1 to _7, reached through chains of
 * choice-point operations chosen by the first argument's type. A variable runs the _var chain, an
 * integer runs _int, and every other kind runs the _nil chain. The constructor only stores the
 * arguments and continuation; exec loads them into registers and records the barrier that clause
 * bodies later cut back to.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_pred_encoding_char_3 extends Predicate.P3 {

    /**
     * These are inclusive range bounds: clause _1 accepts codes from si1 to si2 and clause _2
     * accepts codes from si3 to si4.
     */
    final static IntegerTerm si1  = new IntegerTerm(97);    // 'a'
    final static IntegerTerm si2  = new IntegerTerm(122);   // 'z'
    final static IntegerTerm si3  = new IntegerTerm(65);    // 'A'
    final static IntegerTerm si4  = new IntegerTerm(90);    // 'Z'
    final static IntegerTerm si5  = new IntegerTerm(48);    // '0'
    final static IntegerTerm si6  = new IntegerTerm(57);    // '9'
    /**
     * si7 and si8 are the two keys of the Int table below.
     */
    final static IntegerTerm si7  = new IntegerTerm(95);    // '_'
    final static IntegerTerm si8  = new IntegerTerm(36);    // '$'
    final static IntegerTerm si9  = new IntegerTerm(0);
    final static IntegerTerm si10 = new IntegerTerm(65535);

    final static SymbolTerm s11 = SymbolTerm.intern("is");
    final static SymbolTerm s12 = SymbolTerm.intern("an");
    final static SymbolTerm s13 = SymbolTerm.intern("invalid");
    final static SymbolTerm s14 = SymbolTerm.intern("character");
    final static SymbolTerm s15 = SymbolTerm.intern("code");
    final static SymbolTerm s16 = SymbolTerm.intern("[]");
    // [is, an, invalid, character, code]
    final static ListTerm s17 = new ListTerm(s15, s16);
    /**
     * The list is built from its tail: s17 is [code], and each following cell prepends one word to
     * the previous cell, so s21 holds all five words, starting with is.
     */
    final static ListTerm s18 = new ListTerm(s14, s17);
    final static ListTerm s19 = new ListTerm(s13, s18);
    final static ListTerm s20 = new ListTerm(s12, s19);
    final static ListTerm s21 = new ListTerm(s11, s20);

    /**
     * The _var steps, seven in all, handle an unbound first argument.
     */
    final static Operation pred_encoding_char_3_var = new PRED_pred_encoding_char_3_var();
    final static Operation pred_encoding_char_3_var_1 = new PRED_pred_encoding_char_3_var_1();
    final static Operation pred_encoding_char_3_var_2 = new PRED_pred_encoding_char_3_var_2();
    final static Operation pred_encoding_char_3_var_3 = new PRED_pred_encoding_char_3_var_3();
    final static Operation pred_encoding_char_3_var_4 = new PRED_pred_encoding_char_3_var_4();
    final static Operation pred_encoding_char_3_var_5 = new PRED_pred_encoding_char_3_var_5();
    final static Operation pred_encoding_char_3_var_6 = new PRED_pred_encoding_char_3_var_6();
    /**
     * The _nil steps serve every first argument that is neither a variable nor an integer, so
     * atoms and lists share them.
     */
    final static Operation pred_encoding_char_3_nil = new PRED_pred_encoding_char_3_nil();
    final static Operation pred_encoding_char_3_nil_1 = new PRED_pred_encoding_char_3_nil_1();
    final static Operation pred_encoding_char_3_nil_2 = new PRED_pred_encoding_char_3_nil_2();
    final static Operation pred_encoding_char_3_nil_3 = new PRED_pred_encoding_char_3_nil_3();
    final static Operation pred_encoding_char_3_nil_4 = new PRED_pred_encoding_char_3_nil_4();
    /**
     * _int handles integer first arguments; _int_0 and _int_1, each followed by steps _1 to _5,
     * are the chains stored in Int.
     */
    final static Operation pred_encoding_char_3_int = new PRED_pred_encoding_char_3_int();
    final static Operation pred_encoding_char_3_int_0 = new PRED_pred_encoding_char_3_int_0();
    final static Operation pred_encoding_char_3_int_0_1 = new PRED_pred_encoding_char_3_int_0_1();
    final static Operation pred_encoding_char_3_int_0_2 = new PRED_pred_encoding_char_3_int_0_2();
    final static Operation pred_encoding_char_3_int_0_3 = new PRED_pred_encoding_char_3_int_0_3();
    final static Operation pred_encoding_char_3_int_0_4 = new PRED_pred_encoding_char_3_int_0_4();
    final static Operation pred_encoding_char_3_int_0_5 = new PRED_pred_encoding_char_3_int_0_5();
    final static Operation pred_encoding_char_3_int_1 = new PRED_pred_encoding_char_3_int_1();
    final static Operation pred_encoding_char_3_int_1_1 = new PRED_pred_encoding_char_3_int_1_1();
    final static Operation pred_encoding_char_3_int_1_2 = new PRED_pred_encoding_char_3_int_1_2();
    final static Operation pred_encoding_char_3_int_1_3 = new PRED_pred_encoding_char_3_int_1_3();
    final static Operation pred_encoding_char_3_int_1_4 = new PRED_pred_encoding_char_3_int_1_4();
    final static Operation pred_encoding_char_3_int_1_5 = new PRED_pred_encoding_char_3_int_1_5();
    final static Operation pred_encoding_char_3_1 = new PRED_pred_encoding_char_3_1();
    final static Operation pred_encoding_char_3_2 = new PRED_pred_encoding_char_3_2();
    final static Operation pred_encoding_char_3_3 = new PRED_pred_encoding_char_3_3();
    final static Operation pred_encoding_char_3_4 = new PRED_pred_encoding_char_3_4();
    final static Operation pred_encoding_char_3_5 = new PRED_pred_encoding_char_3_5();
    final static Operation pred_encoding_char_3_6 = new PRED_pred_encoding_char_3_6();
    final static Operation pred_encoding_char_3_7 = new PRED_pred_encoding_char_3_7();
    // dispatch table for integer first arguments
    final static HashMap<Term,Operation> Int = new HashMap<Term,Operation>(2);
    static {
	// Only 95 and 36 have entries, which fits the initial capacity of two.
	Int.put(si7, pred_encoding_char_3_int_0);
	Int.put(si8, pred_encoding_char_3_int_1);
    }
    
    /**
     * Stores the goal's arguments and continuation; nothing runs until exec.
     */
    public PRED_pred_encoding_char_3(Term a1, Term a2, Term a3, Operation s) {
	arg1 = a1; arg2 = a2; arg3 = a3; cont = s;
    }
    public Operation exec(Prolog engine) {
	engine.areg1 = arg1;
	engine.areg2 = arg2;
	engine.areg3 = arg3;
	engine.cont = cont;
	// Clauses _1 and _2 save this B0 on entry and later cut back to it, dropping the remaining
	// clause alternatives.
	engine.setB0();
	// Variables go to the _var chain, integers to _int, and every other kind of term to the _nil
	// chain.
	return engine.switch_on_term
	    (pred_encoding_char_3_var,
	     pred_encoding_char_3_int, 
	     pred_encoding_char_3_nil, 
	     pred_encoding_char_3_nil, 
	     pred_encoding_char_3_nil, 
	     pred_encoding_char_3_nil);
    }
}
