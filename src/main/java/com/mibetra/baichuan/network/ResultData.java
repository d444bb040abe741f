/*
 * One parsed response; all lists and holders start non-null so parsing fills them in place, while
 * encryptKeyId starts null.
 */
package com.mibetra.baichuan.network;

import java.util.ArrayList;
import java.util.List;

public class ResultData {

    public String encryptKeyId;
    public Result result = new Result();
    public List<FSTicket> tickets = new ArrayList<FSTicket>();
    public List<FSTicket> erasedTickets = new ArrayList<FSTicket>();
    public Upgrade upgrade = new Upgrade();
    public Data data = new Data();
    public Attach attach = new Attach();



}
