/*
 * Copies a code list, turning each dot into a slash and ending it with Tail. exec loads the three
 * arguments into the registers and jumps to top, which picks clauses by the type of Codes. In
 * am2j_code, a.b with Tail /PRED_ plus the file name gives a/b/PRED_ followed by that name.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * package_encoding(Codes, Path, Tail): Path is the codes of a package name with each '.' made a
 * '/', followed by Tail: the directory of the package's classes.
 */
final class PRED_package_encoding_3 extends Predicate.P3 {
    /**
     * The empty list, the end of Codes where Tail is joined on.
     */
    static final SymbolTerm s1 = SymbolTerm.intern("[]");
    /**
     * The dot, and the slash that replaces it.
     */
    static final IntegerTerm si2 = new IntegerTerm('.');
    static final IntegerTerm si3 = new IntegerTerm('/');
    static final Operation fail_0 = Failure.FAIL_0;
    static final Operation package_encoding_3_top = new PRED_package_encoding_3_top();
    static final Operation package_encoding_3_var = new PRED_package_encoding_3_var();
    static final Operation package_encoding_3_var_1 = new PRED_package_encoding_3_var_1();
    static final Operation package_encoding_3_var_2 = new PRED_package_encoding_3_var_2();
    static final Operation package_encoding_3_lis = new PRED_package_encoding_3_lis();
    static final Operation package_encoding_3_lis_1 = new PRED_package_encoding_3_lis_1();
    static final Operation package_encoding_3_1 = new PRED_package_encoding_3_1();
    static final Operation package_encoding_3_2 = new PRED_package_encoding_3_2();
    static final Operation package_encoding_3_3 = new PRED_package_encoding_3_3();

    public PRED_package_encoding_3(Term a1, Term a2, Term a3, Operation cont) {
	arg1 = a1; arg2 = a2; arg3 = a3; this.cont = cont;
    }

    /**
     * Only fills areg1 to areg3 and cont; the work starts at top.
     */
    public Operation exec(Prolog engine) {
	engine.areg1 = arg1;
	engine.areg2 = arg2;
	engine.areg3 = arg3;
	engine.cont = cont;
	return package_encoding_3_top;
    }
}
