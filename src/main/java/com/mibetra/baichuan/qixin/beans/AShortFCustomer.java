package com.mibetra.baichuan.qixin.beans;

import java.io.Serializable;

/**
 * A customer entry of a SelectCustomer selection.
 */
public class AShortFCustomer implements Serializable {
    private static final long serialVersionUID = 1L;
}
